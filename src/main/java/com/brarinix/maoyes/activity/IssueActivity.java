/*
 * Screen that only shows its layout and closes itself when the iss_back view is clicked; it
 * returns 0 as its title bar id, and initView does nothing.
 */
package com.brarinix.maoyes.activity;

import android.view.View;

import butterknife.OnClick;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.common.MyActivity;

public class IssueActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.iss_back)
    public void onViewClicked(View view) {
        finish();
    }
}
