/*
 * Builds a dialog that inflates the network tip layout and shows it as a full-width strip at the
 * top of the window. It uses its own enter and exit animation style and no background dimming. It
 * stays open when the user touches outside it, so it only closes when dismissed in code or by
 * back.
 */
package com.brarinix.maoyes;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * Full-width tip shown at the top of the screen when the network state changes.
 */
public class NetStateChangedDialog  extends Dialog {

    public NetStateChangedDialog(Context context) {
        super(context, R.style.StyleNetChangedDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_network_state_tip, null);
        setContentView(view);

        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP;
        params.windowAnimations = R.style.StyleNetChangedDialog_Animation;
        getWindow().setAttributes(params);
        getWindow().setDimAmount(0);
    }
}
