/*
 * Reports failures to the user with a toast. The variants that take an activity also replace that
 * activity's whole screen with an error layout whose back button finishes it.
 */
package com.brarinix.maoyes.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brarinix.maoyes.R;

public class ErrorUtils {

    /**
     * Response code meaning success; server codes are compared with it here and in the location
     * requests.
     */
    public static final int SUCCES = 20000;

    //不处理不常出现的code 直接提示
    public static void showError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * The code is accepted but not used; the message is always shown.
     */
    public static void showError(int code, String msg) {
        ToastUtil.show(msg);
    }

    public static void showError(String msg, final Activity activity) {
        ToastUtil.CenterShow(msg);
        errorView(activity);
    }

    public static void showError(String msg, final Activity activity,String title) {
        ToastUtil.CenterShow(msg);
        errorView(activity,title);
    }

    /**
     * A success code only skips the toast; the error screen still replaces the content.
     */
    public static void showError(int code, String msg, final Activity activity) {
        if (code != SUCCES) {
            ToastUtil.CenterShow(msg);
        }
        errorView(activity);
    }

    public static void showError(int code, String msg, final Activity activity,String title) {
        if (code != SUCCES) {
            ToastUtil.CenterShow(msg);
        }
        errorView(activity,title);
    }

    public static void errorView(final Activity activity,String msg) {
        // Replaces the activity's entire view hierarchy, so its earlier views leave the screen;
        // the layout must contain error_title and back_img.
        activity.setContentView(R.layout.activity_error);
        TextView errorTitle = activity.findViewById(R.id.error_title);
        errorTitle.setText(msg);
        activity.findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public static void errorView(final Activity activity) {
        activity.setContentView(R.layout.activity_error);
        activity.findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
