/*
 * Connects PickFoodActivity to its layout. The constructor finds each view id under the given
 * root, casts the view and stores it in the matching activity field. It also gives the cart button
 * and the bottom bar click listeners that forward to onViewClicked through
 * DebouncingOnClickListener, which filters repeated clicks that arrive together. unbind reverses
 * all of this by nulling the fields and removing both listeners, and it may run only once.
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

import com.hjq.bar.TitleBar;
import com.brarinix.maoyes.R;

import leifu.shapelibrary.ShapeView;

public class PickFoodActivity_ViewBinding implements Unbinder {
  private PickFoodActivity target;

  private View view7f09010f;

  private View view7f0900c4;

  /**
   * Uses the activity window's decor view as the root for lookups, so the content view must
   * already be set.
   */
  public PickFoodActivity_ViewBinding(PickFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PickFoodActivity_ViewBinding(final PickFoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted string names the field in that message.
    target.pickTitle = Utils.findRequiredViewAsType(source, R.id.pick_title, "field 'pickTitle'", TitleBar.class);
    target.pickRv = Utils.findRequiredViewAsType(source, R.id.pick_food_rv, "field 'pickRv'", RecyclerView.class);
    target.pickGuessRv = Utils.findRequiredViewAsType(source, R.id.pick_guess_rv, "field 'pickGuessRv'", RecyclerView.class);
    target.quickll = Utils.findRequiredViewAsType(source, R.id.quick_good_layout, "field 'quickll'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pick_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Clickable views are found and cast in two steps so that the raw view can also be kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.city_shopping_btn, "field 'cartIb' and method 'onViewClicked'");
    target.cartIb = Utils.castView(view, R.id.city_shopping_btn, "field 'cartIb'", ImageButton.class);
    // Kept so that unbind can clear this view's listener.
    view7f09010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.foodCountTv = Utils.findRequiredViewAsType(source, R.id.food_count, "field 'foodCountTv'", TextView.class);
    target.botTotaltv = Utils.findRequiredViewAsType(source, R.id.bot_total, "field 'botTotaltv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bot_sv, "field 'botSv' and method 'onViewClicked'");
    target.botSv = Utils.castView(view, R.id.bot_sv, "field 'botSv'", ShapeView.class);
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.botCl = Utils.findRequiredViewAsType(source, R.id.bot_cl, "field 'botCl'", ConstraintLayout.class);
    target.botAllCl = Utils.findRequiredViewAsType(source, R.id.bot_all_cl, "field 'botAllCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PickFoodActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickTitle = null;
    target.pickRv = null;
    target.pickGuessRv = null;
    target.quickll = null;
    target.swipeRefreshLayout = null;
    target.cartIb = null;
    target.foodCountTv = null;
    target.botTotaltv = null;
    target.botSv = null;
    target.botCl = null;
    target.botAllCl = null;

    // Removing the listeners stops clicks on views that outlive the binding from reaching the
    // released target.
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
  }
}
