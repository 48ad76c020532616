/*
 * Binds Commodity items to shop product cards with picture, selling price, a struck-through market
 * price, sold count and a name label that is shortened when long. Taps on the add button and on
 * the card area are reported through the adapter's child-click listener.
 */
package com.brarinix.maoyes.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.MaoYesApplication;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.Commodity;
import com.brarinix.maoyes.utils.GlideUtil;
import com.brarinix.maoyes.utils.StrUtil;

import java.util.List;

public class ShopProductAdpter extends BaseQuickAdapter<Commodity, BaseViewHolder> {


    public ShopProductAdpter(int layoutResId, @Nullable List<Commodity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Commodity item) {
        // This adapter passes 5 to GlideUtil.getRoundRe, where its sibling adapters pass 10.
        Glide.with(MaoYesApplication.getContext()).load(item.getCommodityImage()).apply(GlideUtil.getRoundRe(mContext, 5)).into((ImageView) helper.getView(R.id.main_item_new_ig));
        helper.setText(R.id.main_item_price, StrUtil.stringFromHtml(StrUtil.strToMoney(item.getSellingPrice())))
                .setText(R.id.main_item_old_price, "￥" + StrUtil.strToMoney(item.getMarketPrice()))
                .setText(R.id.sold_num, "已售" + item.getSoldStock() + "件")
                .addOnClickListener(R.id.add_ib).addOnClickListener(R.id.main_item_new_rl);
        TextView tv = helper.getView(R.id.main_item_old_price);
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The label joins the name, a space, the quantity and the unit: name N, value 2 and unit
        // kg give "N 2kg".
        String labelText = item.getCommodityName() + " " + item.getUnitValue() + item.getUnitName();
        // Labels longer than 18 characters keep their first 17 and get ··· appended. A
        // 25-character label shows 17 characters plus the mark, while one of exactly 18 is shown
        // whole. Length counts UTF-16 units, not display width.
        if (labelText.length() > 18) {
            helper.setText(R.id.main_item_new_name, labelText.substring(0, 17) + "···");
        } else {
            helper.setText(R.id.main_item_new_name, labelText);
        }
    }
}
