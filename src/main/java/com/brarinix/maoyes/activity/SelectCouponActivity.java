package com.brarinix.maoyes.activity;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.common.MyActivity;

public class SelectCouponActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_coupon;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.coupon_title;
    }

    @Override
    protected void initView() {
    }
}
