/*
 * Binds Commodity items to product cards with picture, name, unit name, a struck-through market
 * price and the selling price, plus a sold-out overlay driven by free stock. Taps on the card area
 * are registered on every bind, while the add button is registered only on rows that have stock.
 */
package com.brarinix.maoyes.adapter;

import android.graphics.Paint;
import android.view.View;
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

public class RecommendAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {
    public RecommendAdapter(int layoutResId, @Nullable List<Commodity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Commodity item) {
        Glide.with(MaoYesApplication.getContext()).load(item.getCommodityImage()).apply(GlideUtil.getRoundRe(mContext, 10)).into((ImageView) helper.getView(R.id.main_item_new_ig));
        // The market price gets ￥ after StrUtil.strToMoney, and the selling price goes through
        // strToMoney and then stringFromHtml with no prefix.
        helper.setText(R.id.main_item_new_name, item.getCommodityName())
                .setText(R.id.main_item_new_guige, item.getUnitName())
                .setText(R.id.main_item_old_price, "￥" + StrUtil.strToMoney(item.getMarketPrice()))
                .setText(R.id.main_item_price, StrUtil.stringFromHtml(StrUtil.strToMoney(item.getSellingPrice())));
        // Zero and negative free stock both count as sold out. In that case the overlay shows 已售罄
        // and no add-button listener is added in this bind; stock of 1 or more hides the overlay.
        if (item.getFreeStock() <= 0){
            helper.setText(R.id.invalid_sv, "已售罄");
            helper.getView(R.id.invalid_cl).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.invalid_cl).setVisibility(View.GONE);
            helper.addOnClickListener(R.id.add_ib);
        }
        TextView tv = helper.getView(R.id.main_item_old_price);
        // The market price is struck through as the old price.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.addOnClickListener(R.id.main_item_new_rl);
    }
}
