/*
 * Binds Recipe items into rows that show the recipe title and its first thumbnail, both read
 * through getGrpcRecipesDTO.
 */
package com.brarinix.maoyes.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.MaoYesApplication;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.Recipe;
import com.brarinix.maoyes.utils.GlideUtil;

import java.util.List;

public class MainGuessAdapter extends BaseQuickAdapter<Recipe, BaseViewHolder> {
    public MainGuessAdapter(int layoutResId, @Nullable List<Recipe> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Recipe item) {
        // The nested DTO must be non-null for every item, because both the title and the thumbnail
        // list are read from it.
        helper.setText(R.id.main_guess_name,item.getGrpcRecipesDTO().getTitle());
        // With no thumbnail the image view is cleared of a recycled row's picture.
        if (item.getGrpcRecipesDTO().getRecipesThumbnailList().size() > 0) {
            // Only the first thumbnail's file URL is loaded, through the application context and
            // the options from GlideUtil.getRoundRe with 10.
            Glide.with(MaoYesApplication.getContext())
                    .load(item.getGrpcRecipesDTO().getRecipesThumbnailList().get(0).getFileUrl())
                    .apply(GlideUtil.getRoundRe(mContext,10))
                    .into((ImageView) helper.getView(R.id.main_guess_ig));
        } else {
            Glide.with(MaoYesApplication.getContext()).clear((ImageView) helper.getView(R.id.main_guess_ig));
        }
    }
}
