/*
 * Shows the user agreement layout with the user_title title bar and does no further setup in
 * initView.
 */
package com.brarinix.maoyes.activity;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.common.MyActivity;

public class UserAgreementAcitivty extends MyActivity {
    private float parameter=800;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.user_title;
    }

    @Override
    protected void initView() {
    }
}
