/*
 * Shows recipe category names in a list where one row, chosen by the stored position, is drawn as
 * selected with a visible logo, grey background, bold text and a coloured label. The owner moves
 * the selection with setmPosition and then has to notify the adapter, because setting the field
 * alone redraws nothing.
 */
package com.brarinix.maoyes.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.RecipesSubListBean;

import java.util.List;

public class RecipeLeftAdapter extends BaseQuickAdapter<RecipesSubListBean.DataBean, BaseViewHolder> {
    public RecipeLeftAdapter(int layoutResId, @Nullable List<RecipesSubListBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RecipesSubListBean.DataBean item) {
        helper.setText(R.id.classify_goods_item_tv, item.getTypeName());
        // Both branches set the logo, background, boldness and colour. A recycled row that was
        // selected therefore loses its highlight when it is bound to another position.
        if (mPosition == helper.getAdapterPosition()) {
            helper.getView(R.id.logo).setVisibility(View.VISIBLE);
            FrameLayout fl = helper.getView(R.id.classify_item_layout);
            fl.setBackgroundColor(Color.parseColor("#F7F7F7"));
            TextView tv = helper.getView(R.id.classify_goods_item_tv);
            tv.getPaint().setFakeBoldText(true);
            tv.setTextColor(Color.rgb(0xC8, 0x00, 0x64));
        } else {
            helper.getView(R.id.logo).setVisibility(View.INVISIBLE);
            FrameLayout fl = helper.getView(R.id.classify_item_layout);
            fl.setBackgroundColor(Color.parseColor("#01000000"));
            TextView tv = helper.getView(R.id.classify_goods_item_tv);
            tv.getPaint().setFakeBoldText(false);
            tv.setTextColor(Color.rgb(0x4A, 0x4A, 0x4A));
        }


    }
    public int getmPosition() {
        return mPosition;
    }

    /**
     * This only stores the index; rows redraw with it after the adapter is notified of a change.
     */
    public void setmPosition(int position) {
        mPosition = position;
    }

    /**
     * The default is 0, so the row at adapter position 0 appears selected until another position
     * is set.
     */
    private int mPosition;

}
