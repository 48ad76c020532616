/*
 * Connects PickUpActivity's annotated fields to the views found by id under a root view, and
 * routes the search field's editor actions to onEditAction. unbind reverses this: it nulls each
 * bound field and removes the editor listener.
 */
package com.brarinix.maoyes.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.utils.MyNestedScrollView;

public class PickUpActivity_ViewBinding implements Unbinder {
  private PickUpActivity target;

  /**
   * Kept so that unbind can detach the editor listener it set.
   */
  private View serarchEtView;

  public PickUpActivity_ViewBinding(PickUpActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public PickUpActivity_ViewBinding(final PickUpActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pickup_rv, "field 'recyclerView'", RecyclerView.class);
    target.PickUpNameTv = Utils.findRequiredViewAsType(source, R.id.pickup_name, "field 'PickUpNameTv'", TextView.class);
    target.PickUpTelTv = Utils.findRequiredViewAsType(source, R.id.pickup_tel, "field 'PickUpTelTv'", TextView.class);
    target.stationNameTv = Utils.findRequiredViewAsType(source, R.id.pickup_tv, "field 'stationNameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.all_pickup_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pick_up_search, "field 'serarchEt' and method 'onEditAction'");
    target.serarchEt = Utils.castView(view, R.id.pick_up_search, "field 'serarchEt'", EditText.class);
    serarchEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEditAction(v, actionId, event);
      }
    });
    target.pickUpScroll = Utils.findRequiredViewAsType(source, R.id.pickup_scroll, "field 'pickUpScroll'", MyNestedScrollView.class);
  }

  @Override
  public void unbind() {
    PickUpActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.PickUpNameTv = null;
    target.PickUpTelTv = null;
    target.stationNameTv = null;
    target.addressTv = null;
    target.serarchEt = null;
    target.pickUpScroll = null;

    ((TextView) serarchEtView).setOnEditorActionListener(null);
    serarchEtView = null;
  }
}
