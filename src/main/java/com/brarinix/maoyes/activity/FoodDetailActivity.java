package com.brarinix.maoyes.activity;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.common.MyActivity;

public class FoodDetailActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.food_detail_title;
    }

    @Override
    protected void initView() {
    }
}
