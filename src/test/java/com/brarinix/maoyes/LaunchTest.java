/*
 * Checks that the application class is MaoYesApplication, starts the launcher screen named in the
 * manifest, and checks that it hands over to MainActivity and that the push service has a device
 * id.
 */
package com.brarinix.maoyes;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.brarinix.maoyes.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensMainActivityAfterTheApplicationStarted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MaoYesApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher's class is looked up by name from its intent, so the test follows whatever
        // screen the manifest names.
        Activity welcome = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs the main looper's queued work, which the hand-over to MainActivity needs before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(welcome.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // The push service has a device id once the application has started.
        assertNotNull(PushServiceFactory.getCloudPushService().getDeviceId());
    }
}
