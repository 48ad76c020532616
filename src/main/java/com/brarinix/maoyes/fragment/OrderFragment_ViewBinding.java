/*
 * Binds the four views of OrderFragment from its inflated layout into its fields, and clears them
 * again on unbind. The constructor looks each id up with findRequiredViewAsType, which fails when
 * a view is missing or of another type. unbind nulls the fields and can run only once.
 */
package com.brarinix.maoyes.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.brarinix.maoyes.R;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
        target.onOrderRv = Utils.findRequiredViewAsType(source, R.id.on_data_order_rv, "field 'onOrderRv'", ConstraintLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mainRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_refresh_layout, "field 'mainRefreshLayout'", PullToRefreshLayout.class);

    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind call throws
        // IllegalStateException.
        this.target = null;

        target.orderRv = null;
        target.onOrderRv = null;
        target.swipeRefreshLayout = null;
        target.mainRefreshLayout = null;
    }
}
