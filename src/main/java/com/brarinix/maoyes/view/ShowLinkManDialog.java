/*
 * Each show replaces the held dialog with a new LinkmanDialog, whose yes and no handlers call the
 * listener first and then dismiss. getCustomDialog returns the latest one, or null before the
 * first show.
 */
package com.brarinix.maoyes.view;

import android.app.Activity;

/**
 * Shows the contact dialog and closes it on either button after telling the listener.
 */
public class ShowLinkManDialog {
    private LinkmanDialog customDialog;

    public interface OnBottomClickListener {
        void positive();

        void negative();
    }

    public LinkmanDialog getCustomDialog() {
        return customDialog;
    }

    public void show(Activity activity, final OnBottomClickListener listener) {
        customDialog = new LinkmanDialog(activity);
        customDialog.setYesOnClickListener(null, new LinkmanDialog.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                // The listener runs before dismiss, while the dialog is still showing.
                listener.positive();
                customDialog.dismiss();
            }
        });
        customDialog.setNoOnClickListener(null, new LinkmanDialog.onNoClickListener() {
            @Override
            public void onNoClick() {
                listener.negative();
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }
}
