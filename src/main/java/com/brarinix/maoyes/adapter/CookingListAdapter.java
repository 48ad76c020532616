/*
 * Shows recipe cooking steps. Each row is labelled as step N of the total and shows its
 * description and an optional picture with rounded corners.
 */
package com.brarinix.maoyes.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.MaoYesApplication;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.RecipesCooking;
import com.brarinix.maoyes.utils.GlideUtil;

import java.util.List;

public class CookingListAdapter extends BaseQuickAdapter<RecipesCooking, BaseViewHolder> {

    /**
     * Captured once in the constructor, so steps added or removed later leave the total in the
     * label unchanged. A null data list throws here.
     */
    private int size;

    public CookingListAdapter(int layoutResId, List<RecipesCooking> data) {
        super(layoutResId, data);
        size = data.size();
    }

    @Override
    protected void convert(BaseViewHolder holder, RecipesCooking item) {
        // The adapter position is zero-based, so with 4 steps the third row reads 步骤3/4.
        holder.setText(R.id.cooking_step, "步骤" + (holder.getAdapterPosition() + 1) + "/" + size)
                .setText(R.id.cooking_description, item.getCookingDescription());
        // When a step has no picture, the image view is cleared of a recycled row's picture.
        if (item.getRecipesCookingPicture() != null) {
            Glide.with(MaoYesApplication.getContext())
                    .load(item.getRecipesCookingPicture().getFileUrl())
                    .apply(GlideUtil.getRoundRe(mContext, 10))
                    .into((ImageView) holder.getView(R.id.img));
        } else {
            Glide.with(MaoYesApplication.getContext()).clear((ImageView) holder.getView(R.id.img));
        }
    }
}
