/*
 * Wires a recipe detail screen's views into the activity's fields when constructed, and undoes
 * this in unbind. Each lookup goes through the source view and fails with the quoted field/method
 * description if an id is absent or of the wrong type. Four clickable views are remembered in
 * private fields so unbind can remove their listeners after clearing the activity's fields; two of
 * them exist only here, because the activity has no field for them. One instance serves one bind,
 * and a second unbind throws.
 */
package com.brarinix.maoyes.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.jzvd.JzvdStd;
import com.brarinix.maoyes.R;
import com.youth.banner.Banner;
import leifu.shapelibrary.ShapeView;

/**
 * Binds RecipesDetailActivity's fields by id and sends clicks on the cart bar, need_add and the back button to onViewClicked.
 */
public class RecipesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there is what rejects a second call.
   */
  private RecipesDetailActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View botSvView;

  private View cityShoppingBtnView;

  private View needAddView;

  private View detailBackIbView;

  public RecipesDetailActivity_ViewBinding(RecipesDetailActivity target) {
    // Uses the window's decor view, so every id is searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All required lookups run in this constructor, so the layout must already be set or the lookups
   * throw.
   */
  public RecipesDetailActivity_ViewBinding(final RecipesDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.recipes_title_tv, "field 'titleTv'", TextView.class);
    target.introduceTv = Utils.findRequiredViewAsType(source, R.id.recipes_title_introduce_tv, "field 'introduceTv'", TextView.class);
    target.tipContentTv = Utils.findRequiredViewAsType(source, R.id.recipes_tip_content, "field 'tipContentTv'", TextView.class);
    target.mainBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mainBanner'", Banner.class);
    target.foodListRv = Utils.findRequiredViewAsType(source, R.id.recipes_food_list_detail, "field 'foodListRv'", RecyclerView.class);
    target.cookingRv = Utils.findRequiredViewAsType(source, R.id.cooking_rv, "field 'cookingRv'", RecyclerView.class);
    target.needRv = Utils.findRequiredViewAsType(source, R.id.recipe_need_rv, "field 'needRv'", RecyclerView.class);
    target.needRl = Utils.findRequiredViewAsType(source, R.id.recipes_need_layout, "field 'needRl'", RelativeLayout.class);
    // findRequiredView followed by castView lets one view serve both as a field and as a click
    // source, with its type checked separately.
    view = Utils.findRequiredView(source, R.id.bot_sv, "field 'botSv' and method 'onViewClicked'");
    target.botSv = Utils.castView(view, R.id.bot_sv, "field 'botSv'", ShapeView.class);
    botSvView = view;
    // The debounced listener collapses rapid repeated taps. All four clickable views call the same
    // onViewClicked, so the activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.botTotaltv = Utils.findRequiredViewAsType(source, R.id.bot_total, "field 'botTotaltv'", TextView.class);
    target.botCl = Utils.findRequiredViewAsType(source, R.id.bot_cl, "field 'botCl'", ConstraintLayout.class);
    target.botAllCl = Utils.findRequiredViewAsType(source, R.id.bot_all_cl, "field 'botAllCl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.city_shopping_btn, "field 'cartIb' and method 'onViewClicked'");
    target.cartIb = Utils.castView(view, R.id.city_shopping_btn, "field 'cartIb'", ImageButton.class);
    cityShoppingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.foodCountTv = Utils.findRequiredViewAsType(source, R.id.food_count, "field 'foodCountTv'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recipes_det_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.foodLl = Utils.findRequiredViewAsType(source, R.id.food_list_layout, "field 'foodLl'", LinearLayout.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzvdStd'", JzvdStd.class);
    target.jzRl = Utils.findRequiredViewAsType(source, R.id.jz_video_rl, "field 'jzRl'", RelativeLayout.class);
    // need_add has no field in the activity; only its click is bound, and the view is kept in
    // needAddView for unbind.
    view = Utils.findRequiredView(source, R.id.need_add, "method 'onViewClicked'");
    needAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button likewise only routes its click and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.detail_back_ib, "method 'onViewClicked'");
    detailBackIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecipesDetailActivity target = this.target;
    // Clearing target on the next line makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.introduceTv = null;
    target.tipContentTv = null;
    target.mainBanner = null;
    target.foodListRv = null;
    target.cookingRv = null;
    target.needRv = null;
    target.needRl = null;
    target.botSv = null;
    target.botTotaltv = null;
    target.botCl = null;
    target.botAllCl = null;
    target.cartIb = null;
    target.foodCountTv = null;
    target.swipeRefreshLayout = null;
    target.foodLl = null;
    target.jzvdStd = null;
    target.jzRl = null;

    // Listeners are removed through the kept view references, because the activity's fields were
    // just nulled.
    botSvView.setOnClickListener(null);
    botSvView = null;
    cityShoppingBtnView.setOnClickListener(null);
    cityShoppingBtnView = null;
    needAddView.setOnClickListener(null);
    needAddView = null;
    detailBackIbView.setOnClickListener(null);
    detailBackIbView = null;
  }
}
