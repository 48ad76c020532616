/*
 * Connects an OrderActivity to its layout: the constructor looks up each required id under the
 * source view and stores it in the activity's fields. Three views get debounced click listeners
 * that all forward to the activity's single onViewClicked, which tells them apart by view id.
 * Those three views are also kept privately so unbind can detach their listeners. unbind may run
 * once after construction; it nulls the activity's fields and listeners, and a second call throws.
 */
package com.brarinix.maoyes.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarinix.maoyes.R;

import leifu.shapelibrary.ShapeView;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OrderActivity target;

  private View commentClickView;

  private View orderRlClickView;

  private View couponLlClickView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's inflated window.
   */
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is missing or,
    // for typed lookups, when the view has another class; binding stops at the first failure.
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.order_total_tv, "field 'totalTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'countTv'", TextView.class);
    // order_comment is both a field and a click target, so it is fetched once as a plain View for
    // the listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.order_comment, "field 'commentSv' and method 'onViewClicked'");
    target.commentSv = Utils.castView(view, R.id.order_comment, "field 'commentSv'", ShapeView.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentSv_2 = Utils.findRequiredViewAsType(source, R.id.order_comment_2, "field 'commentSv_2'", ShapeView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_item_tv, "field 'addressTv'", TextView.class);
    target.addressNametv = Utils.findRequiredViewAsType(source, R.id.address_item_name, "field 'addressNametv'", TextView.class);
    target.addressTelTv = Utils.findRequiredViewAsType(source, R.id.address_item_tel, "field 'addressTelTv'", TextView.class);
    target.couponCount = Utils.findRequiredViewAsType(source, R.id.order_coupon, "field 'couponCount'", TextView.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.pay_txt_4, "field 'couponTv'", TextView.class);
    target.couponTv2 = Utils.findRequiredViewAsType(source, R.id.pay_txt_4_1, "field 'couponTv2'", TextView.class);
    target.couponTv3 = Utils.findRequiredViewAsType(source, R.id.pay_txt_4_2, "field 'couponTv3'", TextView.class);
    target.couponLine = Utils.findRequiredView(source, R.id.pay_line_3, "field 'couponLine'");
    target.noAddressTv = Utils.findRequiredViewAsType(source, R.id.no_address_tv, "field 'noAddressTv'", TextView.class);
    // order_rl only needs a listener, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.order_rl, "method 'onViewClicked'");
    orderRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_coupn_ll, "method 'onViewClicked'");
    couponLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target first makes a second call hit the null check and
    // throw instead of repeating the work.
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRv = null;
    target.totalTv = null;
    target.countTv = null;
    target.commentSv = null;
    target.commentSv_2 = null;
    target.addressTv = null;
    target.addressNametv = null;
    target.addressTelTv = null;
    target.couponCount = null;
    target.couponTv = null;
    target.couponTv2 = null;
    target.couponTv3 = null;
    target.couponLine = null;
    target.noAddressTv = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    orderRlClickView.setOnClickListener(null);
    orderRlClickView = null;
    couponLlClickView.setOnClickListener(null);
    couponLlClickView = null;
  }
}
