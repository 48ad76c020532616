package com.brarinix.maoyes.activity;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.common.MyActivity;

public class RecipeActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipe;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.recipe_title;
    }

    @Override
    protected void initView() {
    }
}
