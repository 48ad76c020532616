/*
 * Supplies a ViewPager with fragments from a replaceable list and takes each page title from the
 * fragment's arguments. setList swaps the list and notifies the pager; until it is called,
 * getCount reports 0.
 */
package com.brarinix.maoyes.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ShopcityFragmentAdapter extends FragmentPagerAdapter {

    public void setList(List<Fragment> mFragments) {
        this.mFragments = mFragments;
        notifyDataSetChanged();
    }

    private List<Fragment> mFragments;


    public ShopcityFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // This requires setList to have been called with a list that covers this position.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }

    /**
     * 重写这个方法，将标签的标题设置上去
     *
     * @param position
     * @return
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Each fragment needs arguments holding a name string; a fragment without arguments makes
        // this call throw.
        return mFragments.get(position).getArguments().getString("name");
    }


}
