/*
 * Binds NickNameAcitivity's views: it fills nickNameEv from the layout and routes clicks on the
 * submit view to onViewClicked through a debouncing listener. unbind() clears both and may run
 * only once.
 */
package com.brarinix.maoyes.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarinix.maoyes.R;

public class NickNameAcitivity_ViewBinding implements Unbinder {
    private NickNameAcitivity target;

    private View nickNameSubmitTv;

    public NickNameAcitivity_ViewBinding(NickNameAcitivity acitivity) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(acitivity, acitivity.getWindow().getDecorView());
    }

    public NickNameAcitivity_ViewBinding(final NickNameAcitivity target, View source) {
        this.target = target;

        View view;
        target.nickNameEv = Utils.findRequiredViewAsType(source, R.id.nick_name_txt_2, "field 'nickNameEv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.nick_name_submit_tv, "method 'onViewClicked'");
        nickNameSubmitTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NickNameAcitivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nickNameEv = null;

        // Removes the click listener so the view no longer refers back to the activity.
        nickNameSubmitTv.setOnClickListener(null);
        nickNameSubmitTv = null;
    }
}
