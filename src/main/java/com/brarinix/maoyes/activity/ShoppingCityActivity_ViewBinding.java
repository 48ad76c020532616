/*
 * Binds the views of the ShoppingCityActivity layout into the activity's fields and routes clicks
 * on three views to its onViewClicked. unbind undoes all of this. The constructor looks up each
 * view by id under a source view and casts it to the field's type. It keeps the three clickable
 * views in its own fields so unbind can detach their listeners later. unbind may run only once: it
 * clears the target reference first and throws on any later call.
 */
package com.brarinix.maoyes.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.brarinix.maoyes.R;

import leifu.shapelibrary.ShapeView;

public class ShoppingCityActivity_ViewBinding implements Unbinder {
    private ShoppingCityActivity target;

    private View cartIbView;

    private View botSvView;

    private View shopCommentView;

    /**
     * The one-argument form uses the activity window's decor view as the lookup root, so the
     * activity's layout must already be set before this binding is created.
     */
    public ShoppingCityActivity_ViewBinding(ShoppingCityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: Butter Knife's findRequiredView and findRequiredViewAsType
     * throw when the id is absent or the view has the wrong type. The quoted description names the
     * field or method in that error.
     */
    public ShoppingCityActivity_ViewBinding(final ShoppingCityActivity target, View source) {
        this.target = target;

        target.classifyGoodsRv = Utils.findRequiredViewAsType(source, R.id.classify_goods_rv, "field 'classifyGoodsRv'", RecyclerView.class);
        target.classifyGoodsTab = Utils.findRequiredViewAsType(source, R.id.classify_goods_tab, "field 'classifyGoodsTab'", XTabLayout.class);
        target.classifyContentRv = Utils.findRequiredViewAsType(source, R.id.classify_content_rv, "field 'classifyContentRv'", RecyclerView.class);
        target.tabIb = Utils.findRequiredViewAsType(source, R.id.tab_ib, "field 'tabIb'", CheckBox.class);
        target.tabCover = Utils.findRequiredViewAsType(source, R.id.tab_cover, "field 'tabCover'", ImageView.class);
        target.coverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'coverLayout'", LinearLayout.class);
        // The cart button is both a field and a click source, so its raw view is also kept in
        // cartIbView for listener removal in unbind.
        View view = Utils.findRequiredView(source, R.id.city_shopping_btn, "field 'cartIb' and method 'onViewClicked'");
        target.cartIb = Utils.castView(view, R.id.city_shopping_btn, "field 'cartIb'", ImageButton.class);
        cartIbView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to doClick, so
        // one tap on the cart button reaches onViewClicked once.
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
        botSvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.botCl = Utils.findRequiredViewAsType(source, R.id.bot_cl, "field 'botCl'", ConstraintLayout.class);
        target.botAllCl = Utils.findRequiredViewAsType(source, R.id.bot_all_cl, "field 'botAllCl'", ConstraintLayout.class);
        // The comment view has no field, only a listener. It shares onViewClicked with the other
        // two views, so that method must tell the three sources apart by the clicked view.
        view = Utils.findRequiredView(source, R.id.shopcity_comment, "method 'onViewClicked'");
        shopCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingCityActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classifyGoodsRv = null;
        target.classifyGoodsTab = null;
        target.classifyContentRv = null;
        target.tabIb = null;
        target.tabCover = null;
        target.coverLayout = null;
        target.cartIb = null;
        target.foodCountTv = null;
        target.botTotaltv = null;
        target.botSv = null;
        target.botCl = null;
        target.botAllCl = null;

        // Listeners are detached through the stored views rather than the target's fields, because
        // those fields are already null and shopCommentView never had one.
        cartIbView.setOnClickListener(null);
        cartIbView = null;
        botSvView.setOnClickListener(null);
        botSvView = null;
        shopCommentView.setOnClickListener(null);
        shopCommentView = null;
    }
}
