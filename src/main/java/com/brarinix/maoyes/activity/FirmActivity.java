/*
 * Shows a fixed screen from its layout with a title bar, and sets up no views or data in code.
 */
package com.brarinix.maoyes.activity;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.common.MyActivity;

public class FirmActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firm;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.firm_title;
    }

    @Override
    protected void initView() {
    }
}
