/*
 * Binds String items by calling addGroupImage with group 3 for each row. addGroupImage has an
 * empty body, so convert sets nothing on the row.
 */
package com.brarinix.maoyes.adapter;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CookBookAdpter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity activity;
    private String statusTitle;
    private int type;

    public CookBookAdpter(FragmentActivity activity, int layoutResId, List<String> data, int type) {
        super(layoutResId, data);
        this.activity=activity;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        addGroupImage(3,helper);

    }

    private void addGroupImage(int groupId, BaseViewHolder helper) {
    }
}
