package com.brarinix.maoyes.view;

import android.app.AlertDialog;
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
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.positive();
                    }
                });
        if (type == 1) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.negative();
                }
            });
        }
        builder.show();
    }
}
