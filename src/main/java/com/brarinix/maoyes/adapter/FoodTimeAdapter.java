/*
 * Feeds a grouped RecyclerView from a list of lists of FoodTimeBean, where each inner list is one
 * group. The group count is fixed at two, so only the first two inner lists are read, and the
 * outer list needs at least two entries or getChildrenCount throws an index error. Each group gets
 * a header from food_head_layout and children from food_child_layout, with no footer.
 */
package com.brarinix.maoyes.adapter;

import android.content.Context;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.FoodTimeBean;

import java.util.List;

public class FoodTimeAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Held by reference, not copied, so edits to the caller's lists show up once the adapter is
     * notified.
     */
    private final List<List<FoodTimeBean>> foodTimeBeanList;

    public FoodTimeAdapter(Context context, List<List<FoodTimeBean>> foodTimeBeanList) {
        super(context);
        this.foodTimeBeanList=foodTimeBeanList;
    }

    @Override
    public int getGroupCount() {
        return 2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return foodTimeBeanList.get(groupPosition).size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

    }

    @Override
    public int getHeaderLayout(int i) {
        return R.layout.food_head_layout;
    }

    @Override
    public int getFooterLayout(int i) {
        return 0;
    }

    @Override
    public int getChildLayout(int i) {
        return R.layout.food_child_layout;
    }
}
