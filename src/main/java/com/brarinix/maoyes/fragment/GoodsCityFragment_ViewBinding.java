/*
 * Connects GoodsCityFragment to its inflated layout. Each view field is looked up by id in source
 * and assigned, and seven views get click listeners that forward to the fragment's onViewClicked.
 * The listeners are DebouncingOnClickListener, which drops rapid repeat clicks. Each clicked view
 * is kept in a field so unbind can detach its listener. unbind reverses the constructor by nulling
 * every view field and every listener reference. A lookup throws if the layout lacks that id or
 * the view has another type.
 */
package com.brarinix.maoyes.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarinix.maoyes.R;
import com.youth.banner.Banner;

import leifu.shapelibrary.ShapeView;

public class GoodsCityFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; it is null after the first unbind.
   */
  private GoodsCityFragment target;

  /**
   * Each of these seven fields keeps one clicked view, so unbind can remove its listener without
   * looking the view up again.
   */
  private View view7f0a00cc;

  private View view7f0a00c7;

  private View view7f0a00d3;

  private View view7f0a00cb;

  private View view7f0a00c9;

  private View view7f0a00ca;

  private View view7f0a00cf;

  /**
   * target is final so the anonymous listeners can capture it. They keep calling the fragment even
   * after this binder's target field is nulled, which is why unbind also detaches them.
   */
  public GoodsCityFragment_ViewBinding(final GoodsCityFragment target, View source) {
    this.target = target;

    // One local view is reused for each clickable view. It is found first as a plain View, stored
    // in its field, cast when the fragment also keeps it, and then given a listener.
    View view;
    // The description string names the field and the method, and it appears in the exception if
    // good_city_search is absent.
    view = Utils.findRequiredView(source, R.id.good_city_search, "field 'goodCitySearch' and method 'onViewClicked'");
    target.goodCitySearch = Utils.castView(view, R.id.good_city_search, "field 'goodCitySearch'", ShapeView.class);
    view7f0a00cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked with the clicked view, so the fragment
        // must tell them apart from the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.mainBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mainBanner'", Banner.class);
    target.newGoodLaout = Utils.findRequiredViewAsType(source, R.id.new_good_layout, "field 'newGoodLaout'", LinearLayout.class);
    target.cityClassifLayout = Utils.findRequiredViewAsType(source, R.id.city_classify_layout, "field 'cityClassifLayout'", LinearLayout.class);
    target.cityNewGoods = Utils.findRequiredViewAsType(source, R.id.city_new_goods, "field 'cityNewGoods'", RecyclerView.class);
    target.cityNewLayout = Utils.findRequiredViewAsType(source, R.id.city_new_layout, "field 'cityNewLayout'", RelativeLayout.class);
    target.cityHotLayout = Utils.findRequiredViewAsType(source, R.id.city_hot_layout, "field 'cityHotLayout'", RelativeLayout.class);
    target.mainGoodsRv = Utils.findRequiredViewAsType(source, R.id.main_goods_rv, "field 'mainGoodsRv'", RecyclerView.class);
    target.cityScroll = Utils.findRequiredViewAsType(source, R.id.city_scroll, "field 'cityScroll'", NestedScrollView.class);
    // The field name swipeRefreshLayout differs from the id city_refresh_layout; only the id is
    // used for the lookup.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.city_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.fastFoodTv = Utils.findRequiredViewAsType(source, R.id.city_fastfood_tv, "field 'fastFoodTv'", TextView.class);
    target.FruitsTv = Utils.findRequiredViewAsType(source, R.id.city_fruits_tv, "field 'FruitsTv'", TextView.class);
    target.fishTv = Utils.findRequiredViewAsType(source, R.id.city_fish_tv, "field 'fishTv'", TextView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.city_more_tv, "field 'moreTv'", TextView.class);
    target.fastFoodIv = Utils.findRequiredViewAsType(source, R.id.city_fastfood_ig, "field 'fastFoodIv'", ImageView.class);
    target.FruitsIv = Utils.findRequiredViewAsType(source, R.id.city_fruits_ig, "field 'FruitsIv'", ImageView.class);
    target.fishIv = Utils.findRequiredViewAsType(source, R.id.city_fish_ig, "field 'fishIv'", ImageView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.city_more_ig, "field 'moreIv'", ImageView.class);
    target.noDataCl = Utils.findRequiredViewAsType(source, R.id.on_data_city_cl, "field 'noDataCl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.city_shopping_btn, "field 'cartIb' and method 'onViewClicked'");
    target.cartIb = Utils.castView(view, R.id.city_shopping_btn, "field 'cartIb'", ImageButton.class);
    view7f0a00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.foodCountTv = Utils.findRequiredViewAsType(source, R.id.food_count, "field 'foodCountTv'", TextView.class);
    target.botTotaltv = Utils.findRequiredViewAsType(source, R.id.bot_total, "field 'botTotaltv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bot_sv, "field 'botSv' and method 'onViewClicked'");
    target.botSv = Utils.castView(view, R.id.bot_sv, "field 'botSv'", ShapeView.class);
    view7f0a00c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.botCl = Utils.findRequiredViewAsType(source, R.id.bot_cl, "field 'botCl'", ConstraintLayout.class);
    target.botAllCl = Utils.findRequiredViewAsType(source, R.id.bot_all_cl, "field 'botAllCl'", ConstraintLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_top_tv, "field 'cityTv'", TextView.class);
    // The four *_ll views are bound only for clicks and are not assigned to any fragment field.
    // This binder's field is the only reference kept, and unbind uses it.
    view = Utils.findRequiredView(source, R.id.city_more_ll, "method 'onViewClicked'");
    view7f0a00cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_fastfood_ll, "method 'onViewClicked'");
    view7f0a00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_fruits_ll, "method 'onViewClicked'");
    view7f0a00ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_fish_ll, "method 'onViewClicked'");
    view7f0a00cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling lets the method still clear the fragment's fields after
    // this.target is gone.
    GoodsCityFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released while the fragment object lives on. Code that
    // touches these fields afterwards gets a NullPointerException.
    target.goodCitySearch = null;
    target.mainBanner = null;
    target.newGoodLaout = null;
    target.cityClassifLayout = null;
    target.cityNewGoods = null;
    target.cityNewLayout = null;
    target.cityHotLayout = null;
    target.mainGoodsRv = null;
    target.cityScroll = null;
    target.swipeRefreshLayout = null;
    target.fastFoodTv = null;
    target.FruitsTv = null;
    target.fishTv = null;
    target.moreTv = null;
    target.fastFoodIv = null;
    target.FruitsIv = null;
    target.fishIv = null;
    target.moreIv = null;
    target.noDataCl = null;
    target.cartIb = null;
    target.foodCountTv = null;
    target.botTotaltv = null;
    target.botSv = null;
    target.botCl = null;
    target.botAllCl = null;
    target.cityTv = null;

    // Detaching the listeners breaks the link from each view back to the fragment through the
    // captured target. These pairs are independent, so their order does not matter.
    view7f0a00cc.setOnClickListener(null);
    view7f0a00cc = null;
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
    view7f0a00c7.setOnClickListener(null);
    view7f0a00c7 = null;
    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
    view7f0a00ca.setOnClickListener(null);
    view7f0a00ca = null;
    view7f0a00cf.setOnClickListener(null);
    view7f0a00cf = null;
  }
}
