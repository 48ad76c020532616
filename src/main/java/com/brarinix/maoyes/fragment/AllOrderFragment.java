/*
 * Shows an order list: a vertical RecyclerView inside a PullToRefreshLayout whose pull gestures
 * call back into this class. getFragment builds an instance carrying a string argument, and
 * onCreate later reads it into name. The two view fields are filled by
 * AllOrderFragment_ViewBinding. initView uses those fields, so they must be set before it runs or
 * it throws a NullPointerException.
 */
package com.brarinix.maoyes.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.OrderStateAdapter;
import com.brarinix.maoyes.common.MyFragment;

/**
 * @description:我的订单一个fragment
 *
 */
public class AllOrderFragment extends MyFragment implements BaseRefreshListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * 上拉下拉刷新的方法
     */
    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @BindView(R.id.all_rv)
    RecyclerView allRv;
    @BindView(R.id.all_rv_refreshLayout)

    PullToRefreshLayout allRvRefreshLayout;
    private OrderStateAdapter orderStateAdapter;

    private String name;

    /**
     * Stores s under the key "string", the same key onCreate reads back; a null s is stored as
     * null and leaves name null.
     */
    public static Fragment getFragment(String s) {
        AllOrderFragment allOrderFragment = new AllOrderFragment();
        Bundle b = new Bundle();
        b.putString("string", s);
        allOrderFragment.setArguments(b);
        return allOrderFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();//获取传递的字符串
        // With no arguments, as when the fragment is built without getFragment, name stays null.
        if (arguments != null) {
            name = arguments.getString("string");
            Log.e("refundStateAdapter", "onCreate: name" + name);

        }


    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        allRv.setLayoutManager(layoutManager);
        // Registering this fragment makes the layout call refresh() on pull-down and loadMore() on
        // pull-up.
        allRvRefreshLayout.setRefreshListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initData() {

    }
}
