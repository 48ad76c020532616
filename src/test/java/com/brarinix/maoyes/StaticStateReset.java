package com.brarinix.maoyes;

import android.os.Looper;

import com.brarinix.maoyes.utils.LoginUtils;
import com.xgr.easypay.EasyPay;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Test helper that Robolectric runs before every test (named in META-INF/services): puts back
 * the static state that one process keeps but every test starts anew: the default EventBus, which
 * each test's Application installs again; the billing stand-in's paid switch, which a failed test
 * may leave set; and the click guards. A test that ends right after a tap would otherwise leave
 * ButterKnife's guard shut (its reopening is posted to a main looper that the next test starts
 * empty), and LoginUtils' double-tap time ahead of the next test's clock, which starts near 0
 * where a device's has run for long.
 */
public class StaticStateReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // before the first test there is no main looper yet, and no tap that shut the guard
        if (Looper.getMainLooper() != null) {
            set(DebouncingOnClickListener.class, "enabled", true);
        }
        set(LoginUtils.class, "lastClickTime", Long.MIN_VALUE);
        set(EventBus.class, "defaultInstance", null);
        EasyPay.setTestResult(false);
    }

    /**
     * Writes a static field by reflection, private ones too. A renamed or missing field throws, so
     * every test fails rather than running with stale state.
     */
    private static void set(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
