package com.brarinix.maoyes.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The confirm dialog that ShowIOSDialog shows: a message and one or two buttons.
 */
public class IOSDialog extends AlertDialog {

    public IOSDialog(Context context) {
        super(context);
    }
}
