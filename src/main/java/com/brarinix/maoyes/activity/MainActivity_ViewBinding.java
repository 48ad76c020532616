/*
 * Butter Knife binding for MainActivity. It finds the ImageView with id logo_iv and assigns it to
 * the activity's logeIv field, and unbind clears that field. The lookup throws if the view is
 * absent or is not an ImageView, and a second unbind throws IllegalStateException.
 */
package com.brarinix.maoyes.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarinix.maoyes.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.logeIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logeIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logeIv = null;
  }
}
