/*
 * Fills result cards from Commodity items using the result_* view ids: a picture with GlideUtil's
 * options, the name, a struck-through market price and the selling price. Taps on result_add_ib
 * and result_item_new_rl are reported as child clicks.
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

public class ResultCommdityAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {
    public ResultCommdityAdapter(int layoutResId, @Nullable List<Commodity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Commodity item) {
        Glide.with(MaoYesApplication.getContext()).load(item.getCommodityImage()).apply(GlideUtil.getRoundRe(mContext, 10)).into((ImageView) helper.getView(R.id.result_item_new_ig));
        helper.setText(R.id.result_item_new_name, item.getCommodityName())
                .setText(R.id.result_item_old_price, "￥" + StrUtil.strToMoney(item.getMarketPrice()))
                .setText(R.id.result_item_price, StrUtil.stringFromHtml(StrUtil.strToMoney(item.getSellingPrice())));
        TextView tv = helper.getView(R.id.result_item_old_price);
        // The flag is OR-ed in, which keeps existing paint flags and stays stable across rebinds.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.addOnClickListener(R.id.result_add_ib).addOnClickListener(R.id.result_item_new_rl);
    }
}
