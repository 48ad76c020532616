/*
 * Binds an OrderDetailActivity to its layout: the constructor resolves each required id under the
 * source view into the activity's fields, among them a RecyclerView, text and image views, two
 * LinearLayouts and a SwipeRefreshLayout. Four clickable views are wired to the activity's single
 * onViewClicked, which distinguishes them by view id. Three of those are also stored as ShapeView
 * fields, while the copy view only gets a listener. The four click views are remembered privately
 * so unbind, run once after construction, can remove their listeners and null every bound field.
 */
package com.brarinix.maoyes.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarinix.maoyes.R;

import leifu.shapelibrary.ShapeView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private OrderDetailActivity target;

  /**
   * The four click-view fields hold the views whose listeners unbind must clear; each is non-null
   * from construction until unbind.
   */
  private View deleteClickView;

  private View cancelClickView;

  private View commentClickView;

  private View copyClickView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the window's decor view, so every id below must be somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, throws IllegalStateException naming the quoted
    // field, so a layout change that drops any of these views fails at bind time.
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_detail_rv, "field 'orderRv'", RecyclerView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    // The delete view is fetched once as a plain View for its listener and then cast for the
    // field; the description names both so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.order_delete, "field 'delSv' and method 'onViewClicked'");
    target.delSv = Utils.castView(view, R.id.order_delete, "field 'delSv'", ShapeView.class);
    deleteClickView = view;
    // A tap on any debounced view is ignored until the main thread runs the posted re-enable, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // order_delete_2 is bound to the cancelSv field and shares the same onViewClicked as the
    // delete view.
    view = Utils.findRequiredView(source, R.id.order_delete_2, "field 'cancelSv' and method 'onViewClicked'");
    target.cancelSv = Utils.castView(view, R.id.order_delete_2, "field 'cancelSv'", ShapeView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_comment, "field 'commentSv' and method 'onViewClicked'");
    target.commentSv = Utils.castView(view, R.id.order_comment, "field 'commentSv'", ShapeView.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both state blocks are required lookups, so both must exist in the layout even if the
    // activity shows only one at a time.
    target.topLl_1 = Utils.findRequiredViewAsType(source, R.id.order_state_0, "field 'topLl_1'", LinearLayout.class);
    target.topLl_2 = Utils.findRequiredViewAsType(source, R.id.order_state_2, "field 'topLl_2'", LinearLayout.class);
    target.state0Iv = Utils.findRequiredViewAsType(source, R.id.state_0_img, "field 'state0Iv'", ImageView.class);
    target.state0Tv = Utils.findRequiredViewAsType(source, R.id.state_0_txt, "field 'state0Tv'", TextView.class);
    target.state0Time = Utils.findRequiredViewAsType(source, R.id.state_0_time, "field 'state0Time'", TextView.class);
    target.state2Iv = Utils.findRequiredViewAsType(source, R.id.state_2_img, "field 'state2Iv'", ImageView.class);
    target.state2Tv = Utils.findRequiredViewAsType(source, R.id.state_2_txt, "field 'state2Tv'", TextView.class);
    target.state2Tv2 = Utils.findRequiredViewAsType(source, R.id.state_2_txt_2, "field 'state2Tv2'", TextView.class);
    target.state2Tv3 = Utils.findRequiredViewAsType(source, R.id.state_2_txt_3, "field 'state2Tv3'", TextView.class);
    target.couponTv1 = Utils.findRequiredViewAsType(source, R.id.pay_txt_4, "field 'couponTv1'", TextView.class);
    target.couponTv2 = Utils.findRequiredViewAsType(source, R.id.pay_txt_4_1, "field 'couponTv2'", TextView.class);
    target.couponTv3 = Utils.findRequiredViewAsType(source, R.id.pay_txt_4_2, "field 'couponTv3'", TextView.class);
    // Bound without a type check, so any View class is accepted for pay_line_4.
    target.couponView = Utils.findRequiredView(source, R.id.pay_line_4, "field 'couponView'");
    target.orderCountTv = Utils.findRequiredViewAsType(source, R.id.order_detail_count, "field 'orderCountTv'", TextView.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_money, "field 'payTv'", TextView.class);
    target.addresTv = Utils.findRequiredViewAsType(source, R.id.order_detail_address, "field 'addresTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.order_detail_name, "field 'nameTv'", TextView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.order_detail_code, "field 'codeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.order_detail_time, "field 'timeTv'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_det_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The copy view only needs a listener, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.order_detail_copy, "method 'onViewClicked'");
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling this.target before the fields makes a repeated call throw
    // rather than run twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRv = null;
    target.totalTv = null;
    target.delSv = null;
    target.cancelSv = null;
    target.commentSv = null;
    target.topLl_1 = null;
    target.topLl_2 = null;
    target.state0Iv = null;
    target.state0Tv = null;
    target.state0Time = null;
    target.state2Iv = null;
    target.state2Tv = null;
    target.state2Tv2 = null;
    target.state2Tv3 = null;
    target.couponTv1 = null;
    target.couponTv2 = null;
    target.couponTv3 = null;
    target.couponView = null;
    target.orderCountTv = null;
    target.payTv = null;
    target.addresTv = null;
    target.nameTv = null;
    target.codeTv = null;
    target.timeTv = null;
    target.swipeRefreshLayout = null;

    // These fields are non-null here because the constructor assigned all four or threw, leaving
    // no binder to unbind.
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
  }
}
