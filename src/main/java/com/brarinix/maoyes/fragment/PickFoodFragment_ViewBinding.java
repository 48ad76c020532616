/*
 * Binds PickFoodFragment's annotated fields to views in the inflated layout and routes clicks on
 * the cart button and the bottom bar to its onViewClicked. The constructor looks up each id in
 * source, checks the view type and assigns the field. unbind reverses this by nulling every field
 * and detaching both click listeners, and it may be called only once.
 */
package com.brarinix.maoyes.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarinix.maoyes.R;

import leifu.shapelibrary.ShapeView;

public class PickFoodFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private PickFoodFragment target;
    /**
     * The two clicked views are kept so that unbind can remove their listeners.
     */
    private View view7f09010f;
    private View view7f0900c4;

    public PickFoodFragment_ViewBinding(final PickFoodFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the quoted field when the id is missing or the
        // view has another type.
        target.pickRv = Utils.findRequiredViewAsType(source, R.id.pick_food_rv, "field 'pickRv'", RecyclerView.class);
        target.pickGuessRv = Utils.findRequiredViewAsType(source, R.id.pick_guess_rv, "field 'pickGuessRv'", RecyclerView.class);
        target.quickll = Utils.findRequiredViewAsType(source, R.id.quick_good_layout, "field 'quickll'", LinearLayout.class);
        target.noDataCl = Utils.findRequiredViewAsType(source, R.id.on_data_pick_cl, "field 'noDataCl'", ConstraintLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pick_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // One lookup serves both the cartIb field and its click handler.
        view = Utils.findRequiredView(source, R.id.city_shopping_btn, "field 'cartIb' and method 'onViewClicked'");
        target.cartIb = Utils.castView(view, R.id.city_shopping_btn, "field 'cartIb'", ImageButton.class);
        view7f09010f = view;
        // The debouncing listener drops repeated clicks in quick succession before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.foodCountTv = Utils.findRequiredViewAsType(source, R.id.food_count, "field 'foodCountTv'", TextView.class);
        target.botTotaltv = Utils.findRequiredViewAsType(source, R.id.bot_total, "field 'botTotaltv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bot_sv, "field 'botSv' and method 'onViewClicked'");
        target.botSv = Utils.castView(view, R.id.bot_sv, "field 'botSv'", ShapeView.class);
        view7f0900c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.botCl = Utils.findRequiredViewAsType(source, R.id.bot_cl, "field 'botCl'", ConstraintLayout.class);
        target.botAllCl = Utils.findRequiredViewAsType(source, R.id.bot_all_cl, "field 'botAllCl'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        PickFoodFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pickRv = null;
        target.pickGuessRv = null;
        target.quickll = null;
        target.noDataCl = null;
        target.swipeRefreshLayout = null;
        target.cartIb = null;
        target.foodCountTv = null;
        target.botTotaltv = null;
        target.botSv = null;
        target.botCl = null;
        target.botAllCl = null;

        // Listeners are removed so the views stop holding references to the fragment.
        view7f09010f.setOnClickListener(null);
        view7f09010f = null;
        view7f0900c4.setOnClickListener(null);
        view7f0900c4 = null;
    }
}
