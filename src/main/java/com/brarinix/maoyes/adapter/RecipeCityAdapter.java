/*
 * Adapts a list of strings to rows inflated from the given layout resource. convert sets nothing,
 * so each row keeps its views as inflated.
 */
package com.brarinix.maoyes.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecipeCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecipeCityAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
