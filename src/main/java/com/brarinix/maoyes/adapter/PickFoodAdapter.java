/*
 * Presents material data as a grouped list. Each MaterialBean.DataBean is one group whose header
 * shows its type name, and the entries in its materialDTOPage list are the children. Each child
 * shows its first thumbnail, a title and a visit count. Groups and children are read from the
 * shared list on every call, so the adapter must be notified of any change to it before the next
 * layout.
 */
package com.brarinix.maoyes.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.brarinix.maoyes.MaoYesApplication;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.MaterialBean;
import com.brarinix.maoyes.utils.GlideUtil;

import java.util.List;

public class PickFoodAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Held by reference, not copied. Every lookup follows group, then
     * getMaterialDTOPage().getList(), then child.
     */
    private final List<MaterialBean.DataBean> materialDTOPageList;

    public PickFoodAdapter(Context context, List<MaterialBean.DataBean> materialDTOPageList) {
        super(context);
        this.materialDTOPageList = materialDTOPageList;

    }

    @Override
    public int getGroupCount() {
        return materialDTOPageList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getMaterialDTOPage and its list must be non-null for every group; an empty list gives a
        // group with only its header.
        return materialDTOPageList.get(groupPosition).getMaterialDTOPage().getList().size();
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
        // Empty groups still get a header row with their type name.
        holder.setText(R.id.pick_head_title, materialDTOPageList.get(groupPosition).getTypeName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // With no thumbnail the image is cleared of a recycled view's picture.
        if (materialDTOPageList.get(groupPosition).getMaterialDTOPage().getList().get(childPosition).getMaterialThumbnailList().size() > 0) {
            Glide.with(MaoYesApplication.getContext())
                    .load(materialDTOPageList.get(groupPosition).getMaterialDTOPage().getList().get(childPosition).getMaterialThumbnailList().get(0).getFileUrl())
                    .apply(GlideUtil.getRoundRe(mContext, 10))
                    .into((ImageView) holder.get(R.id.child_ig));
        } else {
            Glide.with(MaoYesApplication.getContext()).clear((ImageView) holder.get(R.id.child_ig));
        }

        holder.setText(R.id.child_title, materialDTOPageList.get(groupPosition).getMaterialDTOPage().getList().get(childPosition).getTitle());

        // String concatenation turns the visit count into text before it is set on pick_num.
        holder.setText(R.id.pick_num, materialDTOPageList.get(groupPosition).getMaterialDTOPage().getList().get(childPosition).getVisitsCount() + "");
    }

    @Override
    public int getHeaderLayout(int i) {
        return R.layout.pick_head_layout;
    }

    @Override
    public int getFooterLayout(int i) {
        // hasFooter is false for every group, so no footer layout is used and 0 is returned.
        return 0;
    }

    @Override
    public int getChildLayout(int i) {
        return R.layout.pick_child_layout;
    }
}
