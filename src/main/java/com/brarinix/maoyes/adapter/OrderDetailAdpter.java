/*
 * Binds OrderItem entries into rows with an image, the name, a line combining unit price and
 * count, and an amount field.
 */
package com.brarinix.maoyes.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.MaoYesApplication;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.OrderItem;
import com.brarinix.maoyes.utils.GlideUtil;
import com.brarinix.maoyes.utils.StrUtil;

import java.util.List;

public class OrderDetailAdpter extends BaseQuickAdapter<OrderItem, BaseViewHolder> {
    public OrderDetailAdpter(int layoutResId, @Nullable List<OrderItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItem item) {

        // The image comes from the item's own URL, loaded with the GlideUtil.getRoundRe(mContext,
        // 10) options.
        Glide.with(MaoYesApplication.getContext())
                .load(item.getImageUrl())
                .apply(GlideUtil.getRoundRe(mContext,10))
                .into((ImageView) helper.getView(R.id.order_detail_image));

        // The unit-price text and order_detail_money both come from the same getCommodityAmount
        // value passed through strToMoney. The count appears only in the middle text and takes
        // part in no arithmetic.
        helper.setText(R.id.order_detail_name, item.getCommodityName())
                .setText(R.id.order_detail_txt, "单价:¥" + StrUtil.strToMoney(item.getCommodityAmount()) + " 数量:" + item.getCount())
                .setText(R.id.order_detail_money, StrUtil.getMoneySymbol(StrUtil.strToMoney(item.getCommodityAmount())));
    }
}
