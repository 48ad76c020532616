/*
 * Butter Knife binding for IssueActivity. It attaches a debouncing click listener to the iss_back
 * view, which forwards clicks to onViewClicked, and keeps that view so unbind can remove the
 * listener. The view comes from a required lookup, which throws with the method name in its
 * message when the view is absent.
 */
package com.brarinix.maoyes.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarinix.maoyes.R;

public class IssueActivity_ViewBinding implements Unbinder {
  private IssueActivity target;

  /**
   * Kept so unbind can detach the listener; otherwise the listener, which captures target, would
   * stay on the view.
   */
  private View issBackView;

  @UiThread
  public IssueActivity_ViewBinding(IssueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueActivity_ViewBinding(final IssueActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iss_back, "method 'onViewClicked'");
    issBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    issBackView.setOnClickListener(null);
    issBackView = null;
  }
}
