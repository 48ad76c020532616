/*
 * Connects ShoppingCartActivity's annotated fields to views found by id, and sends clicks on four
 * of them to onViewClicked through debouncing listeners. Those four views are also kept here, so
 * unbind can detach their listeners later. unbind sets the activity's view fields and these
 * references to null, and it may run only once per binding.
 */
package com.brarinix.maoyes.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.brarinix.maoyes.R;

import leifu.shapelibrary.ShapeView;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  private View compileView;

  private View clickCbView;

  private View accountSvView;

  private View goView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The text names the field and method, to be used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.shopping_compile, "field 'compileTv' and method 'onViewClicked'");
    target.compileTv = Utils.castView(view, R.id.shopping_compile, "field 'compileTv'", TextView.class);
    compileView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity, and the
    // other three click bindings below work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.swipeLv = Utils.findRequiredViewAsType(source, R.id.SwipeView, "field 'swipeLv'", SwipeMenuListView.class);
    target.goShoply = Utils.findRequiredViewAsType(source, R.id.shopping_go_ly, "field 'goShoply'", ConstraintLayout.class);
    target.accountLv = Utils.findRequiredViewAsType(source, R.id.shopping_account_lv, "field 'accountLv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shopping_account_click_cb, "field 'clickTv' and method 'onViewClicked'");
    target.clickTv = Utils.castView(view, R.id.shopping_account_click_cb, "field 'clickTv'", CheckBox.class);
    clickCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.shopping_account_money_tv, "field 'moneyTv'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cart_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.shopping_account_sv, "field 'accountSv' and method 'onViewClicked'");
    target.accountSv = Utils.castView(view, R.id.shopping_account_sv, "field 'accountSv'", ShapeView.class);
    accountSvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.no_oreder_img, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.shopping_go_txt, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopping_go, "field 'goSV' and method 'onViewClicked'");
    target.goSV = Utils.castView(view, R.id.shopping_go, "field 'goSV'", ShapeView.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity callbacks that test these fields for null, such as the refresh-layout
    // checks, see them as cleared.
    target.compileTv = null;
    target.swipeLv = null;
    target.goShoply = null;
    target.accountLv = null;
    target.clickTv = null;
    target.moneyTv = null;
    target.swipeRefreshLayout = null;
    target.accountSv = null;
    target.imageView = null;
    target.textView = null;
    target.goSV = null;

    // Removing the listeners keeps the views from calling back into the activity once the bindings
    // are gone.
    compileView.setOnClickListener(null);
    compileView = null;
    clickCbView.setOnClickListener(null);
    clickCbView = null;
    accountSvView.setOnClickListener(null);
    accountSvView = null;
    goView.setOnClickListener(null);
    goView = null;
  }
}
