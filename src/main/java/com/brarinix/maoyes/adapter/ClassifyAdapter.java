/*
 * Renders a category list in which the row at index mPosition is highlighted with a visible logo,
 * a light grey background, bold text and a distinct text color. Every other row is reset to the
 * plain style. The owner changes the selection with setmPosition and must refresh the list itself,
 * because setmPosition triggers no redraw.
 */
package com.brarinix.maoyes.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.CommodityClassifyBean;

import java.util.List;

public class ClassifyAdapter extends BaseQuickAdapter<CommodityClassifyBean.DataBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row starts out highlighted.
     */
    private int mPosition;

    public ClassifyAdapter(int layoutResId, List<CommodityClassifyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityClassifyBean.DataBean item) {
        helper.setText(R.id.classify_goods_item_tv, item.getCategoryName());
        // Compares against the holder's adapter position. Both branches set every style property,
        // so a recycled row never keeps another row's highlight.
        if (mPosition == helper.getAdapterPosition()) {
            helper.getView(R.id.logo).setVisibility(View.VISIBLE);
            helper.getView(R.id.classify_item_layout).setBackgroundColor(Color.parseColor("#F7F7F7"));
            ((TextView) helper.getView(R.id.classify_goods_item_tv)).getPaint().setFakeBoldText(true); //加粗
            ((TextView) helper.getView(R.id.classify_goods_item_tv)).setTextColor(Color.rgb(200,0,100));
        } else {
            helper.getView(R.id.logo).setVisibility(View.INVISIBLE);
            helper.getView(R.id.classify_item_layout).setBackgroundColor(Color.parseColor("#01000000"));
            ((TextView) helper.getView(R.id.classify_goods_item_tv)).getPaint().setFakeBoldText(false);
            ((TextView) helper.getView(R.id.classify_goods_item_tv)).setTextColor(Color.rgb(74,74,74));
        }
    }

    public int getmPosition() {
        return mPosition;
    }

    /**
     * Only stores the index. Notify the adapter afterwards so the old and new rows redraw.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
