/*
 * Binds recipe DTOs to rows showing the title, the view count prefixed with 浏览, and the first
 * thumbnail loaded with GlideUtil's request options.
 */
package com.brarinix.maoyes.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.MaoYesApplication;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.GrpcRecipesDTO;
import com.brarinix.maoyes.utils.GlideUtil;

import java.util.List;

public class RecipeMoreAdapter extends BaseQuickAdapter<GrpcRecipesDTO, BaseViewHolder> {
    public RecipeMoreAdapter(int layoutResId, @Nullable List<GrpcRecipesDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrpcRecipesDTO item) {
        // The count is appended as it is, so a count of 12 reads "浏览 12".
        helper.setText(R.id.recipe_more_name, item.getTitle())
                .setText(R.id.recipe_miore_count, "浏览 " + item.getVisitsCount());
        // With no thumbnails the image is cleared of a recycled view's picture.
        if (item.getRecipesThumbnailList().size() > 0) {
            // Only the first thumbnail is used; any further entries in the list are ignored.
            Glide.with(MaoYesApplication.getContext()).load(item.getRecipesThumbnailList().get(0).getFileUrl())
                    .apply(GlideUtil.getRoundRe(mContext, 10)).into((ImageView) helper.getView(R.id.recipe_more_image));
        } else {
            Glide.with(MaoYesApplication.getContext()).clear((ImageView) helper.getView(R.id.recipe_more_image));
        }
    }
}
