/*
 * Lays out recipe categories in a grouped RecyclerView. Each category is a group with a header
 * showing its name and a more link, followed by one child per recipe in its page list. The
 * category list is held by reference and read on every count and bind, so changes to it show only
 * after the adapter is notified. The header link opens RecipeMoreActivity for that category's type
 * code.
 */
package com.brarinix.maoyes.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.brarinix.maoyes.MaoYesApplication;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.activity.RecipeMoreActivity;
import com.brarinix.maoyes.bean.RecipesSubListBean;
import com.brarinix.maoyes.utils.GlideUtil;

import java.util.List;

public class RecipeRightAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Group i maps to element i of this list, and its children come from
     * getGrpcRecipesDTOPage().getList().
     */
    private final List<RecipesSubListBean.DataBean> recipesSubList;
    /**
     * The context passed in builds the Glide options and starts the activity from header clicks.
     */
    private Context mContext;

    public RecipeRightAdapter(Context context, List<RecipesSubListBean.DataBean> recipesSubList) {
        super(context);
        this.recipesSubList = recipesSubList;
        mContext = context;
    }


    @Override
    public int getGroupCount() {
        return recipesSubList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // This requires a non-null page and list for each category. An empty list yields a header
        // with no children.
        return recipesSubList.get(i).getGrpcRecipesDTOPage().getList().size();
    }

    /**
     * Every group gets a header, and hasFooter returns false for all groups.
     */
    @Override
    public boolean hasHeader(int i) {
        return true;
    }

    @Override
    public boolean hasFooter(int i) {
        return false;
    }

    @Override
    public int getHeaderLayout(int i) {
        return R.layout.food_head_layout;
    }

    @Override
    public int getFooterLayout(int i) {
        return R.layout.food_bot_layout;
    }

    @Override
    public int getChildLayout(int i) {
        return R.layout.recipe_child_layout;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        // A new listener that captures this groupPosition is set on each bind. A recycled header
        // therefore opens the category it currently shows rather than an earlier one.
        holder.get(R.id.food_head_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RecipeMoreActivity.class);
                // The category is passed to the activity as the recipesTypeCode extra.
                intent.putExtra("recipesTypeCode",recipesSubList.get(groupPosition).getTypeCode());
                mContext.startActivity(intent);
            }
        });
        holder.setText(R.id.food_head_title, recipesSubList.get(groupPosition).getTypeName());
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Only loads an image when a thumbnail exists; otherwise the recycled image is cleared.
        if (recipesSubList.get(groupPosition).getGrpcRecipesDTOPage().getList().get(childPosition).getRecipesThumbnailList().size() > 0){
            Glide.with(MaoYesApplication.getContext()).load(recipesSubList.get(groupPosition).getGrpcRecipesDTOPage().getList().get(childPosition).getRecipesThumbnailList().get(0).getFileUrl())
                    .apply(GlideUtil.getRoundRe(mContext, 10)).into((ImageView) holder.get(R.id.recipe_child_ig));
        } else {
            Glide.with(MaoYesApplication.getContext()).clear((ImageView) holder.get(R.id.recipe_child_ig));
        }

        // The title is read from the same nested element as the thumbnail lookup above.
        holder.setText(R.id.recipe_child_title, recipesSubList.get(groupPosition).getGrpcRecipesDTOPage().getList().get(childPosition).getTitle());

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }
}
