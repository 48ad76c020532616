package com.brarinix.maoyes;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brarinix.maoyes.activity.MainActivity;
import com.brarinix.maoyes.utils.ACache;
import com.brarinix.maoyes.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void deliver(String action, String type, String extraMap) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra("type", type).putExtra("title", "猫耶").putExtra("summary", "通知").putExtra("extraMap", extraMap));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationIsCachedByItsId() {
        deliver("com.alibaba.sdk.android.push.RECEIVE", "notification", "{\"_ALIYUN_NOTIFICATION_ID_\":\"7\"}");
        // The first notification gives an object keyed by its id with an empty value.
        assertEquals("{\"7\":{}}", ACache.get(app).getAsString("model"));

        deliver("com.alibaba.sdk.android.push.RECEIVE", "notification", "{\"_ALIYUN_NOTIFICATION_ID_\":\"8\"}");
        // A second id is added to the same entry; only its presence is checked, so key order in
        // the stored JSON is not fixed by this test.
        assertTrue(ACache.get(app).getAsString("model").contains("\"8\""));
    }

    @Test
    public void openedLoginOutNotificationLogsTheUserOutAndTellsWhy() throws Exception {
        // Logging in first makes the logout that follows visible in SPUtils.
        Backend.login("13800000001");
        // The type extra is null because the opened action does not read it; the push type comes
        // from the extraMap JSON instead.
        deliver("com.alibaba.push2.action.NOTIFICATION_OPENED", null,
                "{\"_ALIYUN_NOTIFICATION_ID_\":\"9\",\"type\":\"login_out\",\"push_user\":\"U0001\",\"content\":\"账号在别处登录\"}");

        // The receiver starts the activity from the application context, so the intent is recorded
        // on the application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("U0001", started.getStringExtra("push_user"));
        assertEquals("账号在别处登录", started.getStringExtra("content"));
        // The toast and the logout happen only when MainActivity is built with this intent, not
        // when the broadcast is received.
        Robolectric.buildActivity(MainActivity.class, started).setup();
        assertEquals("账号在别处登录", ShadowToast.getTextOfLatestToast());
        // Each default is the opposite of the expected value, so the assertion passes only if a
        // value was actually stored.
        assertFalse(SPUtils.get("is_login", true));
        assertEquals("", SPUtils.get("accessToken", "x"));
    }
}
