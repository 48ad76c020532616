/*
 * Binds FastFoodFragment's orderRv to the order_rv view found in source. On unbind it clears both
 * that field and this binder's target, so the fragment no longer holds the view.
 */
package com.brarinix.maoyes.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarinix.maoyes.R;

public class FastFoodFragment_ViewBinding implements Unbinder {
  private FastFoodFragment target;

  public FastFoodFragment_ViewBinding(FastFoodFragment target, View source) {
    this.target = target;

    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FastFoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRv = null;
  }
}
