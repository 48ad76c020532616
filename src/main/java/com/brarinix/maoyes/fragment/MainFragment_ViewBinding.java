/*
 * Connects MainFragment to its layout. The constructor finds each annotated view in the root view
 * by id, assigns it to the fragment's field, and routes taps on the two click targets to
 * onViewClicked. unbind undoes all of this: it sets every field to null and removes the click
 * listeners, and it may run only once.
 */
package com.brarinix.maoyes.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.brarinix.maoyes.R;

import leifu.shapelibrary.ShapeView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private MainFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f09022a;

  private View view7f090203;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming this field if the id is missing from the layout or
    // the view has a different type.
    target.paySuccessTop = Utils.findRequiredViewAsType(source, R.id.pay_success_top, "field 'paySuccessTop'", ImageView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn1'", RadioButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn2'", RadioButton.class);
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", XTabLayout.class);
    target.mainTabRv = Utils.findRequiredViewAsType(source, R.id.main_tab_rv, "field 'mainTabRv'", RecyclerView.class);
    target.mainTwoLayout = Utils.findRequiredViewAsType(source, R.id.main_two_layout, "field 'mainTwoLayout'", LinearLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", ShapeView.class);
    target.quickGoodLayout = Utils.findRequiredViewAsType(source, R.id.quick_good_layout, "field 'quickGoodLayout'", LinearLayout.class);
    target.mainGuessRv = Utils.findRequiredViewAsType(source, R.id.main_guess_rv, "field 'mainGuessRv'", RecyclerView.class);
    target.msgCountTv = Utils.findRequiredViewAsType(source, R.id.message_count, "field 'msgCountTv'", TextView.class);
    target.quickRl = Utils.findRequiredViewAsType(source, R.id.quick_good_rl, "field 'quickRl'", RelativeLayout.class);
    target.cityNameTv = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityNameTv'", TextView.class);
    target.noDatacl = Utils.findRequiredViewAsType(source, R.id.on_data_mian_cl, "field 'noDatacl'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.message_cl, "method 'onViewClicked'");
    view7f09022a = view;
    // The debouncing listener drops extra taps that come in quick succession, so a rapid double
    // tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_eat_tv, "method 'onViewClicked'");
    view7f090203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paySuccessTop = null;
    target.btn1 = null;
    target.btn2 = null;
    target.mainTab = null;
    target.mainTabRv = null;
    target.mainTwoLayout = null;
    target.line1 = null;
    target.quickGoodLayout = null;
    target.mainGuessRv = null;
    target.msgCountTv = null;
    target.quickRl = null;
    target.cityNameTv = null;
    target.noDatacl = null;
    target.swipeRefreshLayout = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from holding
    // a reference to it.
    view7f09022a.setOnClickListener(null);
    view7f09022a = null;
    view7f090203.setOnClickListener(null);
    view7f090203 = null;
  }
}
