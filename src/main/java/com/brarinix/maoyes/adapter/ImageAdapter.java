/*
 * Shows hot-food entries from the home page data, one image per row, loaded from each item's
 * commodity image URL.
 */
package com.brarinix.maoyes.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.MaoYesApplication;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.HomePageBean;
import com.brarinix.maoyes.utils.GlideUtil;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<HomePageBean.DataBean.HotFoodBean, BaseViewHolder> {
    public ImageAdapter(int layoutResId, @Nullable List<HomePageBean.DataBean.HotFoodBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.DataBean.HotFoodBean item) {
        // Each bind starts a new Glide load into main_item_new_ig, which replaces any request the
        // recycled view still held; options come from GlideUtil.getRoundRe with 10.
        Glide.with(MaoYesApplication.getContext())
                .load(item.getCommodityImage())
                .apply(GlideUtil.getRoundRe(mContext,10))
                .into((ImageView) helper.getView(R.id.main_item_new_ig));
    }
}
