/*
 * Creates one row per string in the given list, using the layout resource passed to the
 * constructor.
 */
package com.brarinix.maoyes.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JzvideoAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public JzvideoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
