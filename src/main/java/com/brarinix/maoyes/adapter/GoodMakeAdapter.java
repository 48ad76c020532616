/*
 * Binds RecommendRecipe items into rows of the layout passed to the constructor, each showing the
 * recipe name and its image.
 */
package com.brarinix.maoyes.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.MaoYesApplication;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.RecommendRecipe;
import com.brarinix.maoyes.utils.GlideUtil;

import java.util.List;

public class GoodMakeAdapter extends BaseQuickAdapter<RecommendRecipe, BaseViewHolder> {
    public GoodMakeAdapter(int layoutResId, @Nullable List<RecommendRecipe> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, RecommendRecipe item) {
        helper.setText(R.id.good_make_name,item.getRecipeName());
        // Glide is bound to the application context, so this load is not paused or cancelled with
        // the hosting screen; the request options come from GlideUtil.getRoundRe(mContext, 10).
        Glide.with(MaoYesApplication.getContext())
                .load(item.getRecipeImage())
                .apply(GlideUtil.getRoundRe(mContext,10))
                .into((ImageView) helper.getView(R.id.recipe_img));
    }
}
