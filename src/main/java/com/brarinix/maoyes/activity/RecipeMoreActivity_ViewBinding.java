/*
 * Connects RecipeMoreActivity to its layout. The constructor looks up the list and refresh views
 * into the activity's fields and sends taps on the search button to onViewClicked through a
 * debounced listener. unbind undoes all of this, and it can be called only once.
 */
package com.brarinix.maoyes.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarinix.maoyes.R;

public class RecipeMoreActivity_ViewBinding implements Unbinder {
  private RecipeMoreActivity target;

  /**
   * Kept so that unbind can detach the click listener set on this view.
   */
  private View view7cd;

  public RecipeMoreActivity_ViewBinding(RecipeMoreActivity target) {
    // Uses the window's decor view as the root from which every view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public RecipeMoreActivity_ViewBinding(final RecipeMoreActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recipe_more_rv, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recipes_more_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.say_comment, "method 'onViewClicked'");
    view7cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RecipeMoreActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    view7cd.setOnClickListener(null);
    view7cd = null;
  }
}
