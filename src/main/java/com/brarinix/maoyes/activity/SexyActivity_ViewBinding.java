/*
 * Binds SexyActivity's two checkboxes and sends clicks on them and on the submit view to
 * onViewClicked through debounced listeners. Each clicked view is kept so unbind can detach its
 * listener. The one-argument constructor uses the window decor view as the lookup root. unbind
 * clears the activity's fields and listeners and throws if called a second time.
 */
package com.brarinix.maoyes.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarinix.maoyes.R;

public class SexyActivity_ViewBinding implements Unbinder {
    private SexyActivity target;

    private View view2131297168;
    private View view2131297169;
    private View view2131297170;

    public SexyActivity_ViewBinding(SexyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SexyActivity_ViewBinding(final SexyActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view that is not a CheckBox throws here with the given description, so
        // binding never finishes with a null field.
        view = Utils.findRequiredView(source, R.id.sexy_check, "field 'maleCb' and method 'onViewClicked'");
        target.maleCb = Utils.castView(view, R.id.sexy_check, "field 'maleCb'", CheckBox.class);
        view2131297168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sexy_check_2, "field 'femaleCb' and method 'onViewClicked'");
        target.femaleCb = Utils.castView(view, R.id.sexy_check_2, "field 'femaleCb'", CheckBox.class);
        view2131297169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit view has no field on the activity; it is looked up only to receive the click
        // listener.
        view = Utils.findRequiredView(source, R.id.sexy_submit_tv, "method 'onViewClicked'");
        view2131297170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SexyActivity target = this.target;
        // this.target is nulled before the views are released, so a repeat call stops here instead
        // of failing on the null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.maleCb = null;
        target.femaleCb = null;

        view2131297168.setOnClickListener(null);
        view2131297168 = null;
        view2131297169.setOnClickListener(null);
        view2131297169 = null;
        view2131297170.setOnClickListener(null);
        view2131297170 = null;
    }
}
