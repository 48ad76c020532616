package com.brarinix.maoyes.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brarinix.maoyes.utils.EventBusHelper;
import com.brarinix.maoyes.utils.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every screen is on the event bus from onCreate to onDestroy; subclasses override event to react.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass is registered, because this class's own public @Subscribe method
        // satisfies EventBusHelper's check.
        EventBusHelper.register(this);
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage event) {
    }
}
