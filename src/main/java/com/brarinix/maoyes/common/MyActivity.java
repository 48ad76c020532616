/*
 * Base for the app's screens: onCreate sets the subclass's layout, binds its views with
 * ButterKnife, hooks the title bar when the layout has one, and calls initView only after all
 * that, so subclasses can use bound views there. The binding is undone in onDestroy before the
 * superclass runs.
 */
package com.brarinix.maoyes.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hjq.bar.TitleBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Screen base: content from getLayoutId, ButterKnife binding, the title bar whose left control
 * closes the screen, then initView.
 */
public abstract class MyActivity extends BaseActivity implements TitleBar.OnTitleBarListener {
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /**
     * @return the id of the layout's TitleBar, or 0 when the layout has none
     */
    protected abstract int getTitleBarId();

    protected abstract void initView();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping happens before onCreate, so views inflated from getLayoutId get Calligraphy's
        // font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since ButterKnife looks views up in the content just
        // set.
        unbinder = ButterKnife.bind(this);
        // A zero id skips the lookup; a nonzero id must name a TitleBar in this layout, else the
        // cast or the call throws.
        if (getTitleBarId() != 0) {
            ((TitleBar) findViewById(getTitleBarId())).setOnTitleBarListener(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        // onCreate must have run, since unbinder is only set there.
        unbinder.unbind();
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }
}
