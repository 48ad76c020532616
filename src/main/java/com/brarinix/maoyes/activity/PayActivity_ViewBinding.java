/*
 * Looks up PayActivity's views under a given root view, stores them in its fields and routes
 * clicks on three views to its onViewClicked. It keeps its own references to those views so that
 * unbind can detach their listeners. The one-argument constructor uses the window's decor view as
 * the root. unbind nulls the activity's fields, removes the listeners and may run only once.
 */
package com.brarinix.maoyes.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarinix.maoyes.R;

/**
 * Binds PayActivity's fields by id and sends clicks on the two pay choices and the pay button to onViewClicked.
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Clicked views are kept here because the pay button has no field in the activity, yet its
   * listener must still be removed on unbind.
   */
  private View payAliCbView;

  private View payVxCbView;

  private View payBtnView;

  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is not found under the
    // root.
    view = Utils.findRequiredView(source, R.id.pay_ali_cb, "field 'payAliCb' and method 'onViewClicked'");
    target.payAliCb = Utils.castView(view, R.id.pay_ali_cb, "field 'payAliCb'", CheckBox.class);
    payAliCbView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_vx_cb, "field 'payVxCb' and method 'onViewClicked'");
    target.payVxCb = Utils.castView(view, R.id.pay_vx_cb, "field 'payVxCb'", CheckBox.class);
    payVxCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponTv1 = Utils.findRequiredViewAsType(source, R.id.pay_txt_4, "field 'couponTv1'", TextView.class);
    target.couponTv2 = Utils.findRequiredViewAsType(source, R.id.pay_txt_4_1, "field 'couponTv2'", TextView.class);
    target.couponTv3 = Utils.findRequiredViewAsType(source, R.id.pay_txt_4_2, "field 'couponTv3'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'moneyTv'", TextView.class);
    target.couponView = Utils.findRequiredViewAsType(source, R.id.pay_line_4, "field 'couponView'", View.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onViewClicked'");
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payAliCb = null;
    target.payVxCb = null;
    target.couponTv1 = null;
    target.couponTv2 = null;
    target.couponTv3 = null;
    target.moneyTv = null;
    target.couponView = null;

    // Listeners are removed so the views no longer call into the activity.
    payAliCbView.setOnClickListener(null);
    payAliCbView = null;
    payVxCbView.setOnClickListener(null);
    payVxCbView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
