/*
 * Butter Knife binding for FoodTimeActivity. The constructor looks up four views by id in the
 * given root and assigns them to the activity's fields, and unbind sets those fields back to null.
 * Each lookup throws with the field name in its message if the view is missing or of another type.
 * unbind works once; a second call throws IllegalStateException because target was already nulled.
 */
package com.brarinix.maoyes.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.hjq.bar.TitleBar;
import com.brarinix.maoyes.R;

public class FoodTimeActivity_ViewBinding implements Unbinder {
  private FoodTimeActivity target;

  @UiThread
  public FoodTimeActivity_ViewBinding(FoodTimeActivity target) {
    // Uses the window's decor view as root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodTimeActivity_ViewBinding(FoodTimeActivity target, View source) {
    this.target = target;

    target.goodTimeTitle = Utils.findRequiredViewAsType(source, R.id.good_time_title, "field 'goodTimeTitle'", TitleBar.class);
    target.goodTimeTab = Utils.findRequiredViewAsType(source, R.id.good_time_tab, "field 'goodTimeTab'", XTabLayout.class);
    target.timeRv = Utils.findRequiredViewAsType(source, R.id.time_rv, "field 'timeRv'", RecyclerView.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'stickyLayout'", StickyHeaderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodTimeTitle = null;
    target.goodTimeTab = null;
    target.timeRv = null;
    target.stickyLayout = null;
  }
}
