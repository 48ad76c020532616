/*
 * Connects the search screen's views to the activity's fields once, at construction, and releases
 * them in unbind. Five views send debounced clicks to the single onViewClicked handler, which has
 * to branch on the view id. The search box sends IME actions to onEditAction, whose boolean goes
 * back to the framework. The views that carry listeners are also kept privately, so unbind can
 * detach them after the activity's fields are cleared.
 */
package com.brarinix.maoyes.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.view.WordWrapView;
import leifu.shapelibrary.ShapeView;

/**
 * Binds SearchActivity's fields by id, sends clicks to onViewClicked and the search box's editor actions to onEditAction.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings are already gone.
   */
  private SearchActivity target;

  /**
   * This and the view fields below exist only so unbind can still reach the views after the
   * activity's own fields are nulled.
   */
  private View searchBackView;

  private View cityShoppingBtnView;

  private View searchDelView;

  private View botSvView;

  private View searchDelIvView;

  private View searchEtView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method; that text appears in the error if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.search_back, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.search_back, "field 'backIv'", ImageView.class);
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_shopping_btn, "field 'cartIb' and method 'onViewClicked'");
    target.cartIb = Utils.castView(view, R.id.city_shopping_btn, "field 'cartIb'", ImageButton.class);
    cityShoppingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_del, "field 'delTv' and method 'onViewClicked'");
    target.delTv = Utils.castView(view, R.id.search_del, "field 'delTv'", TextView.class);
    searchDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to EditText for the field, but the listener is set through TextView, the superclass
    // that declares setOnEditorActionListener.
    view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'onEditAction'");
    target.searchEt = Utils.castView(view, R.id.search_et, "field 'searchEt'", EditText.class);
    searchEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The activity's return value tells the framework whether the editor action was consumed.
        return target.onEditAction(v, actionId, event);
      }
    });
    // These are plain fields: they are found and type-checked but get no listener, so unbind only
    // nulls them.
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'likeTv'", TextView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.search_result_tv, "field 'resultTv'", TextView.class);
    target.linkRl = Utils.findRequiredViewAsType(source, R.id.search_link_rl, "field 'linkRl'", RelativeLayout.class);
    target.resultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'resultRv'", RecyclerView.class);
    target.foodCountTv = Utils.findRequiredViewAsType(source, R.id.food_count, "field 'foodCountTv'", TextView.class);
    target.botCl = Utils.findRequiredViewAsType(source, R.id.bot_cl, "field 'botCl'", ConstraintLayout.class);
    target.botAllCl = Utils.findRequiredViewAsType(source, R.id.bot_all_cl, "field 'botAllCl'", ConstraintLayout.class);
    target.botTotaltv = Utils.findRequiredViewAsType(source, R.id.bot_total, "field 'botTotaltv'", TextView.class);
    // Uses the same bot_sv and city_shopping_btn ids as RecipesDetailActivity's binding, so both
    // screens expect the same bottom cart bar in their layouts.
    view = Utils.findRequiredView(source, R.id.bot_sv, "field 'botSv' and method 'onViewClicked'");
    target.botSv = Utils.castView(view, R.id.bot_sv, "field 'botSv'", ShapeView.class);
    botSvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_del_iv, "field 'searchDeliv' and method 'onViewClicked'");
    target.searchDeliv = Utils.castView(view, R.id.search_del_iv, "field 'searchDeliv'", ImageView.class);
    searchDelIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchHotWv = Utils.findRequiredViewAsType(source, R.id.search_hot_wv, "field 'searchHotWv'", WordWrapView.class);
    target.searchHisWv = Utils.findRequiredViewAsType(source, R.id.search_his_wv, "field 'searchHisWv'", WordWrapView.class);
    target.searchHisTV = Utils.findRequiredViewAsType(source, R.id.search_history_tv, "field 'searchHisTV'", TextView.class);
    target.resultRl = Utils.findRequiredViewAsType(source, R.id.search_result_rl, "field 'resultRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.cartIb = null;
    target.delTv = null;
    target.searchEt = null;
    target.likeTv = null;
    target.resultTv = null;
    target.linkRl = null;
    target.resultRv = null;
    target.foodCountTv = null;
    target.botCl = null;
    target.botAllCl = null;
    target.botTotaltv = null;
    target.botSv = null;
    target.searchDeliv = null;
    target.searchHotWv = null;
    target.searchHisWv = null;
    target.searchHisTV = null;
    target.resultRl = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captured target.
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    cityShoppingBtnView.setOnClickListener(null);
    cityShoppingBtnView = null;
    searchDelView.setOnClickListener(null);
    searchDelView = null;
    botSvView.setOnClickListener(null);
    botSvView = null;
    searchDelIvView.setOnClickListener(null);
    searchDelIvView = null;
    ((TextView) searchEtView).setOnEditorActionListener(null);
    searchEtView = null;
  }
}
