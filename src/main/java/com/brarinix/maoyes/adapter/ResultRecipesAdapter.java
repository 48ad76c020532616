/*
 * Binds recipe DTOs to result rows with the first thumbnail and the title, and reports taps on
 * main_item_recipes_rl as child clicks.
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

public class ResultRecipesAdapter extends BaseQuickAdapter<GrpcRecipesDTO, BaseViewHolder> {
    public ResultRecipesAdapter(int layoutResId, @Nullable List<GrpcRecipesDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrpcRecipesDTO item) {
        // Skipping an empty list avoids get(0) throwing an exception; a recycled picture is cleared.
        if (item.getRecipesThumbnailList().size() > 0) {
            // Only element 0 is loaded, using the options GlideUtil.getRoundRe builds from
            // mContext and 10.
            Glide.with(MaoYesApplication.getContext()).load(item.getRecipesThumbnailList().get(0).getFileUrl()).apply(GlideUtil.getRoundRe(mContext, 10)).into((ImageView) helper.getView(R.id.main_item_new_ig));
        } else {
            Glide.with(MaoYesApplication.getContext()).clear((ImageView) helper.getView(R.id.main_item_new_ig));
        }
        // The title and the click registration happen for every row, whether or not it has a
        // picture.
        helper.setText(R.id.main_item_new_name, item.getTitle())
                .addOnClickListener(R.id.main_item_recipes_rl);

    }
}
