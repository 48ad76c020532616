/*
 * Binds PickFoodDetailActivity's annotated fields and click methods to views in its layout, then
 * releases them. The constructor looks up each view by id, stores it in the activity's field, and
 * routes clicks on the back button, cart button and bottom bar to onViewClicked through debouncing
 * listeners. It keeps those three clickable views so that unbind can detach their listeners after
 * it has set every bound field back to null. unbind works once; a second call throws.
 */
package com.brarinix.maoyes.activity;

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

public class PickFoodDetailActivity_ViewBinding implements Unbinder {
  private PickFoodDetailActivity target;

  /**
   * These three fields keep the clickable views only so that unbind can remove their listeners.
   */
  private View view7f09010f;

  private View view7f0900c4;

  private View view7f09014e;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public PickFoodDetailActivity_ViewBinding(PickFoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PickFoodDetailActivity_ViewBinding(final PickFoodDetailActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail if a view with this id is missing from the layout or has a
    // different type.
    target.pickFoodRv = Utils.findRequiredViewAsType(source, R.id.pickfood_rv, "field 'pickFoodRv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pick_det_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.city_shopping_btn, "field 'cartIb' and method 'onViewClicked'");
    target.cartIb = Utils.castView(view, R.id.city_shopping_btn, "field 'cartIb'", ImageButton.class);
    view7f09010f = view;
    // The debouncing listener drops clicks that come too close after one that was already handled,
    // before onViewClicked is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.foodCountTv = Utils.findRequiredViewAsType(source, R.id.food_count, "field 'foodCountTv'", TextView.class);
    target.botTotaltv = Utils.findRequiredViewAsType(source, R.id.bot_total, "field 'botTotaltv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bot_sv, "field 'botSv' and method 'onViewClicked'");
    target.botSv = Utils.castView(view, R.id.bot_sv, "field 'botSv'", ShapeView.class);
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.botCl = Utils.findRequiredViewAsType(source, R.id.bot_cl, "field 'botCl'", ConstraintLayout.class);
    target.botAllCl = Utils.findRequiredViewAsType(source, R.id.bot_all_cl, "field 'botAllCl'", ConstraintLayout.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    // The back button is found only to attach a click listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.detail_back_ib, "method 'onViewClicked'");
    view7f09014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PickFoodDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of detaching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickFoodRv = null;
    target.swipeRefreshLayout = null;
    target.cartIb = null;
    target.foodCountTv = null;
    target.botTotaltv = null;
    target.botSv = null;
    target.botCl = null;
    target.botAllCl = null;
    target.llGroup = null;

    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
  }
}
