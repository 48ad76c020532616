package com.brarinix.maoyes.activity;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.common.MyActivity;

public class PayfailedActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_failed;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.pay_failed_title;
    }

    @Override
    protected void initView() {
    }
}
