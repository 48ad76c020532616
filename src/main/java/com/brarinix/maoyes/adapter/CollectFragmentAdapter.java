/*
 * Supplies a ViewPager with fragments from a list given through setList, and titles each page with
 * its fragment's "name" argument.
 */
package com.brarinix.maoyes.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CollectFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public void setList(List<Fragment> list){
        this.mFragments=list;
        notifyDataSetChanged();
    }
    public CollectFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // Before setList runs the count is 0, so getItem and getPageTitle are not reached with a
        // null list.
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each fragment needs an arguments bundle. Without one, getArguments returns null and this
        // line throws.
        return mFragments.get(position).getArguments().getString("name");
    }
}
