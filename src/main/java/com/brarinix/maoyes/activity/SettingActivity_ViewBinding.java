/*
 * Wires SettingActivity's annotated fields and click handler to its views. The constructor looks
 * up each id in the given root, stores the three field views on the activity, and gives six views
 * a debounced listener that forwards the click to onViewClicked. Each clickable view is kept in
 * its own field so unbind can detach the listener and drop the reference. unbind nulls the target
 * first, so it works once and a second call throws.
 */
package com.brarinix.maoyes.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarinix.maoyes.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View view2131297166;
    private View view2131297049;
    private View view2131297164;
    private View view2131297311;
    private View view2131297042;
    private View view2131297314;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is not in the layout, and
        // castView throws if the view is not a TextView, so a layout mismatch fails at bind time
        // instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.setting_logout_tv, "field 'logoutTv' and method 'onViewClicked'");
        target.logoutTv = Utils.castView(view, R.id.setting_logout_tv, "field 'logoutTv'", TextView.class);
        view2131297166 = view;
        // The debounced listener drops further clicks until the main thread re-enables it, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.push_box, "field 'pushBox' and method 'onViewClicked'");
        target.pushBox = Utils.castView(view, R.id.push_box, "field 'pushBox'", CheckBox.class);
        view2131297049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // versionTv only needs the field and gets no click listener, so nothing is kept for
        // unbind.
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
        // These rows have no field in the activity; each view is looked up only to attach the
        // listener and is kept so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.setting_firm_tv, "method 'onViewClicked'");
        view2131297164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
        view2131297311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.privacy_agreement, "method 'onViewClicked'");
        view2131297042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.var_ll, "method 'onViewClicked'");
        view2131297314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Stops a second unbind before it reaches the view fields that the first call already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and removing each listener breaks the links between the views, the
        // listeners that capture the activity, and this object.
        target.logoutTv = null;
        target.pushBox = null;
        target.versionTv = null;

        view2131297166.setOnClickListener(null);
        view2131297166 = null;
        view2131297049.setOnClickListener(null);
        view2131297049 = null;
        view2131297164.setOnClickListener(null);
        view2131297164 = null;
        view2131297311.setOnClickListener(null);
        view2131297311 = null;
        view2131297042.setOnClickListener(null);
        view2131297042 = null;
        view2131297314.setOnClickListener(null);
        view2131297314 = null;
    }
}
