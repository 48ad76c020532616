/*
 * Lists recipe foods, with each row showing the food's name in text_1 and its value in text_2.
 */
package com.brarinix.maoyes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.RecipesFood;

import java.util.List;

public class FoodListAdpter extends BaseQuickAdapter<RecipesFood, BaseViewHolder> {

    public FoodListAdpter(int layoutResId, List<RecipesFood> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecipesFood item) {
        // Both texts are set on every bind, so a recycled row never keeps a previous food's text.
        holder.setText(R.id.text_1,item.getFoodName())
                .setText(R.id.text_2,item.getFoodValue());
    }
}
