/*
 * Shows short toasts; the overloads without a context use the application context, so they work
 * where there is no activity, and CenterShow places the toast in the middle of the screen.
 */
package com.brarinix.maoyes.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.brarinix.maoyes.MaoYesApplication;

public class ToastUtil {

    public static void show(String msg) {
        show(MaoYesApplication.getContext(), msg);
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void CenterShow(String msg) {
        Toast toast = Toast.makeText(MaoYesApplication.getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
