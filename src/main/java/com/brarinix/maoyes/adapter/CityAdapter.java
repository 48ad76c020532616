/*
 * Binds a hot-food item into a product card. Glide loads the image, and the card shows the name, a
 * struck-through market price, the sold count and an HTML-formatted selling price. The add button
 * and the card area are registered for child clicks, so the owner's listener tells adding apart
 * from opening the item.
 */
package com.brarinix.maoyes.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.MaoYesApplication;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.HomePageBean;
import com.brarinix.maoyes.utils.StrUtil;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<HomePageBean.DataBean.HotFoodBean, BaseViewHolder> {

    public CityAdapter(int layoutResId, List<HomePageBean.DataBean.HotFoodBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.DataBean.HotFoodBean item) {
        // Glide is given the application context, so image loads are not tied to the hosting
        // screen's lifecycle.
        Glide.with(MaoYesApplication.getContext())
                .load(item.getCommodityImage())
                .into((ImageView) helper.getView(R.id.main_item_new_ig));
        helper.setText(R.id.main_item_new_name, item.getCommodityName())
                .setText(R.id.main_item_old_price, "￥" + StrUtil.strToMoney(item.getMarketPrice()))
                .setText(R.id.sold_num, "已售" + item.getSoldStock())
                .setText(R.id.main_item_price, StrUtil.stringFromHtml(StrUtil
                        .strToMoney(item.getSellingPrice())));
        TextView tv = helper.getView(R.id.main_item_old_price);
        // OR-ing in the strike-through flag keeps the paint's other flags. Nothing clears this
        // flag, so every row using this view shows the old price struck through.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.addOnClickListener(R.id.add_ib)
                .addOnClickListener(R.id.main_item_new_rl);
    }
}
