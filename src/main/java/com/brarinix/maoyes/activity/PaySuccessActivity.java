package com.brarinix.maoyes.activity;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.common.MyActivity;

public class PaySuccessActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.pay_success_title;
    }

    @Override
    protected void initView() {
    }
}
