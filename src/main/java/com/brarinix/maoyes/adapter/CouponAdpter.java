/*
 * Adapts a list of Coupon items to rows of the given layout. convert sets nothing, so each row
 * shows only its layout's default content.
 */
package com.brarinix.maoyes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.bean.Coupon;

import java.util.List;

public class CouponAdpter extends BaseQuickAdapter<Coupon, BaseViewHolder> {

    public CouponAdpter(int layoutResId, List<Coupon> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {

    }
}
