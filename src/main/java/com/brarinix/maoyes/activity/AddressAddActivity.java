package com.brarinix.maoyes.activity;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.common.MyActivity;

public class AddressAddActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.address_add_title;
    }

    @Override
    protected void initView() {
    }
}
