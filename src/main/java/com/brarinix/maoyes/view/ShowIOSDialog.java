/*
 * Each show builds a new IOSDialog with the message and a positive button that calls
 * listener.positive. Only type 1 adds the negative button, so any other type value gives a single
 * button.
 */
package com.brarinix.maoyes.view;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A small confirm dialog: type 1 asks, with confirm and cancel; type 2 tells, with one button.
 */
public class ShowIOSDialog {

    public interface OnBottomClickListener {
        void positive();

        void negative();
    }

    public void show(Context context, int type, String message, final OnBottomClickListener listener) {
        IOSDialog dialog = new IOSDialog(context);
        dialog.setMessage(message);
        // Because it is not cancelable, back presses and outside touches do not close the dialog,
        // and the buttons are the way out.
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.positive();
            }
        });
        if (type == 1) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.negative();
                }
            });
        }
        dialog.show();
    }
}
