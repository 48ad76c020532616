package com.brarinix.maoyes.fragment;

import android.os.Bundle;

import com.brarinix.maoyes.R;
import com.brarinix.maoyes.common.MyFragment;

public class MineFragment extends MyFragment {

    public static MineFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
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
