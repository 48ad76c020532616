/*
 * Supplies order-status fragments to a ViewPager and names their tabs. The pages come from the
 * list given to the constructor, and the isAllGoods flag chooses which set of titles positions 1
 * and 2 get.
 */
package com.brarinix.maoyes.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

//订单状态标签页的适配器
public class TabListAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList = new ArrayList<>();
    private List<Fragment> fragments;
    private boolean isAllGoods;


    public TabListAdapter(FragmentManager fm, List<Fragment> list, boolean isAllGoods) {
        super(fm);
        mList = list;
        this.isAllGoods = isAllGoods;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields no pages instead of throwing, so getItem is not reached for it.
        return mList != null
                ? mList.size()
                : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // With isAllGoods true the first three titles are 全部, 待提货, 已完成; with it false they are 全部,
        // 审核中, 已退款, and position 3 gives 已完成 either way. Any other position gets a single space.
        switch (position) {
            case 0:
                return "全部";
            case 1:
                if (isAllGoods) {
                    return "待提货";
                }
                return "审核中";
            case 2:
                if (isAllGoods) {
                    return "已完成";
                }
                return "已退款";
            case 3:
                return "已完成";
            default:
                return " ";
        }
    }
}
