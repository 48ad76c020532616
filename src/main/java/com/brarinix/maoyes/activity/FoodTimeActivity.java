/*
 * Shows a strip of month tabs above a grouped list of food-time entries in a RecyclerView.
 * initView adds twelve month tabs and selects the first. It then builds two groups of two empty
 * FoodTimeBean items each and hands the outer list to FoodTimeAdapter, with pinned group headers
 * switched off. The activity implements the tab listener interface, but its three callbacks have
 * empty bodies, so picking a month does not change the list.
 */
package com.brarinix.maoyes.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.hjq.bar.TitleBar;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.adapter.FoodTimeAdapter;
import com.brarinix.maoyes.bean.FoodTimeBean;
import com.brarinix.maoyes.common.MyActivity;

import java.util.ArrayList;
import java.util.List;

public class FoodTimeActivity extends MyActivity implements XTabLayout.OnTabSelectedListener{

    @BindView(R.id.good_time_title)
    TitleBar goodTimeTitle;
    @BindView(R.id.good_time_tab)
    XTabLayout goodTimeTab;
    @BindView(R.id.time_rv)
    RecyclerView timeRv;
    @BindView(R.id.sticky_layout)
    StickyHeaderLayout stickyLayout;

    /**
     * One entry per group for the adapter, and each inner list holds that group's child rows;
     * initView adds the two child lists below, so the adapter sees two groups.
     */
    private List<List<FoodTimeBean>> foodTimeGroupList = new ArrayList<>();
    private List<FoodTimeBean> foodChildList = new ArrayList<>();
    private List<FoodTimeBean> foodChildListTwo = new ArrayList<>();
    FoodTimeAdapter adapter;

    @Override
    protected void initView() {

        timeRv.setLayoutManager(new LinearLayoutManager(this));
        // 每月一个标签
        for (int i = 1; i < 13; i++) {
            // i runs from 1 to 12, which gives the labels 1月 through 12月; passing false adds each
            // tab unselected, so a single selection is made afterwards.
            goodTimeTab.addTab(goodTimeTab.newTab()
                    .setText(i + "月"), false);

        }

        // Index 0 is the 1月 tab, which exists only because the loop above has already added the
        // tabs.
        goodTimeTab.getTabAt(0).select();



        foodChildList.add(new FoodTimeBean());
        foodChildList.add(new FoodTimeBean());

        foodChildListTwo.add(new FoodTimeBean());
        foodChildListTwo.add(new FoodTimeBean());

        foodTimeGroupList.add(foodChildList);
        foodTimeGroupList.add(foodChildListTwo);

        // Built after both groups are filled, so the adapter starts with two groups of two rows.
        adapter = new FoodTimeAdapter(this,foodTimeGroupList);
        timeRv.setAdapter(adapter);


        // Turns off pinning of the current group header at the top while scrolling.
        stickyLayout.setSticky(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_time;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.good_time_title;
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }
}
