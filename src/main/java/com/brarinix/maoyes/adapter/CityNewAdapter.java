/*
 * Binds a Commodity into a product card: image, sold count, struck-through market price, HTML
 * selling price, and a name with its unit appended. Items with no free stock get a visible
 * sold-out overlay. The add button is registered for clicks only on items in stock, while the card
 * area is always registered.
 */
package com.brarinix.maoyes.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.MaoYesApplication;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.Commodity;
import com.brarinix.maoyes.utils.StrUtil;

import java.util.List;

public class CityNewAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {

    public CityNewAdapter(int layoutResId, List<Commodity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Commodity item) {
        Glide.with(MaoYesApplication.getContext())
                .load(item.getCommodityImage())
                .into((ImageView) helper.getView(R.id.main_item_new_ig));
        helper.setText(R.id.sold_num, "已售" + item.getSoldStock())
                .setText(R.id.main_item_old_price, "￥" + StrUtil.strToMoney(item.getMarketPrice()))
                .setText(R.id.main_item_price, StrUtil.stringFromHtml(StrUtil
                        .strToMoney(item.getSellingPrice())));
        // Unit type 1 adds 约 before the amount: name Apple, value 500, unit g gives "Apple 约500g".
        // Any other type gives "Apple 500g".
        helper.setText(R.id.main_item_new_name, item.getUnitType() == 1 ?
                item.getCommodityName() + " 约" + item.getUnitValue() + item.getUnitName() :
                item.getCommodityName() + " " + item.getUnitValue() + item.getUnitName());
        // A zero or negative free stock counts as sold out.
        if (item.getFreeStock()<=0){
            helper.setText(R.id.invalid_sv,"已售罄");
            helper.getView(R.id.invalid_cl).setVisibility(View.VISIBLE);
        }else {
            // The overlay is hidden explicitly in this branch, so a recycled row that was sold out
            // does not keep showing it.
            helper.getView(R.id.invalid_cl).setVisibility(View.GONE);
            // add_ib is registered only in this in-stock branch, so a sold-out row does not
            // register it here.
            helper.addOnClickListener(R.id.add_ib);
        }
        TextView tv = helper.getView(R.id.main_item_old_price);
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.addOnClickListener(R.id.main_item_new_rl);
    }
}
