/*
 * Looks up AllOrderFragment's two view fields by id in the inflated source view and assigns them.
 * On unbind it clears them, so the fragment stops holding those views.
 */
package com.brarinix.maoyes.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.brarinix.maoyes.R;

public class AllOrderFragment_ViewBinding implements Unbinder {
  private AllOrderFragment target;

  public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
    this.target = target;

    target.allRv = Utils.findRequiredViewAsType(source, R.id.all_rv, "field 'allRv'", RecyclerView.class);
    target.allRvRefreshLayout = Utils.findRequiredViewAsType(source, R.id.all_rv_refreshLayout, "field 'allRvRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllOrderFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allRv = null;
    target.allRvRefreshLayout = null;
  }
}
