/*
 * Binds Commodity items into rows showing the image, name, count, unit price and a line total
 * computed as price times count.
 */
package com.brarinix.maoyes.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.MaoYesApplication;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.Commodity;
import com.brarinix.maoyes.utils.GlideUtil;
import com.brarinix.maoyes.utils.StrUtil;

import java.util.List;

public class OrderCommitAdpter extends BaseQuickAdapter<Commodity,BaseViewHolder> {
    public OrderCommitAdpter(int layoutResId, @Nullable List<Commodity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Commodity item) {

        Glide.with(MaoYesApplication.getContext())
                .load(item.getCommodityImage())
                .apply(GlideUtil.getRoundRe(mContext,10))
                .into((ImageView) helper.getView(R.id.cart_iamge));

        // The total parses the strToMoney result as a double, multiplies it by the count and
        // formats it with %.2f before getMoneySymbol. For example, "12.50" with count 3 gives
        // 37.5, shown as "37.50". A result that Double.parseDouble cannot read throws
        // NumberFormatException.
        helper.setText(R.id.cart_name, item.getCommodityName())
                .setText(R.id.cart_count, "数量:" + item.getCommodityCount())
                .setText(R.id.cart_money, "单价:¥" + StrUtil.strToMoney(item.getSellingPrice()))
                .setText(R.id.cart_total, StrUtil.getMoneySymbol(String.format("%.2f",Double.parseDouble(StrUtil.strToMoney(item.getSellingPrice())) * item.getCommodityCount())));
    }
}
