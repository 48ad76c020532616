/*
 * A tab whose layout holds one list; it has no title bar (id 0), and initView and initData do
 * nothing, so the list stays as the layout leaves it.
 */
package com.brarinix.maoyes.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.common.MyFragment;

/**
 * A page with one list, bound by FastFoodFragment_ViewBinding.
 */
public class FastFoodFragment extends MyFragment {
    RecyclerView orderRv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fast_food;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
