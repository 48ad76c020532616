/*
 * Shows the privacy layout under its title bar; initView sets nothing up, so the screen is static
 * content.
 */
package com.brarinix.maoyes.activity;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.common.MyActivity;

public class PrivacyActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.privacy_title;
    }

    @Override
    protected void initView() {
    }
}
