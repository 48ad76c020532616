/*
 * Acts as a pass-through launch screen: initView starts MainActivity and then finishes this
 * activity, so the welcome layout is left at once.
 */
package com.brarinix.maoyes.activity;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.common.MyActivity;

public class WelcomeActivity extends MyActivity {
    private static final String TAG = "WelcomeActivity";


    @Override
    protected void initView() {
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome_v2;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

}
