package com.brarinix.maoyes.activity;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.common.MyActivity;

public class PersonalDataAcitivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.personal_title;
    }

    @Override
    protected void initView() {
    }
}
