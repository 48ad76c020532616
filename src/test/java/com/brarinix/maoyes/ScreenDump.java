/*
 * Builds the manifest's launcher activity and, while each screen finishes itself, builds the
 * activity that screen started, with the started intent. After each build, the app runs for a set
 * wall-clock time. The last screen in the chain is printed. Printing skips hidden subtrees and
 * tags each text with its view's resource entry name.
 */
package com.brarinix.maoyes;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the launcher activity that the manifest names, follows
 * the screens it opens, lets the app run and prints the texts that the last screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenDump {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // The chain moves on only while the current screen is finishing. A screen that stays open
        // is the one printed, and a finishing screen that started nothing ends the loop with that
        // screen.
        while (intent != null) {
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // The wait comes from the system property screen.waitMs, with 2000 ms as the default.
            run(Long.getLong("screen.waitMs", 2000));
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        System.out.println("=== screen of " + activity.getClass().getName() + " (application " + app.getClass().getName() + ")");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Idles the main looper every 50 ms until the wall clock passes the end. Background threads
     * get real time to answer, and the next idle runs whatever they posted. Being a do-while, it
     * idles at least once even for 0 ms.
     */
    static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    static void print(View view) {
        // isShown is false when any ancestor is hidden, so a whole hidden subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A view without an id prints as text[] followed by its text.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("text[" + id + "]: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
