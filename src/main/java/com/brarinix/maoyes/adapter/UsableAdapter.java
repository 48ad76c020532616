/*
 * Fills one usable-coupon row per Coupon through BaseQuickAdapter. Each row shows the value, the
 * spending threshold (twice, in the badge and in the description), the name and the expiry date.
 * Amounts go through StrUtil.strToMoney, and the expiry goes through StrUtil.dateToString3.
 */
package com.brarinix.maoyes.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.Coupon;
import com.brarinix.maoyes.utils.StrUtil;

import java.util.List;

public class UsableAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {
    /**
     * The layout id and data list go straight to BaseQuickAdapter, which inflates the layout and
     * calls convert for each item.
     */
    public UsableAdapter(int layoutResId, List<Coupon> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        // The wording omits 元 after the threshold. Expiry (epoch ms) is passed as a string to
        // dateToString3.
        helper.setText(R.id.coupon_money, StrUtil.strToMoney(item.getCouponValue() + ""))
                .setText(R.id.coupon_money_2, "满" + StrUtil.strToMoney(item.getCouponConditionValue() + "") + "可用")
                .setText(R.id.coupon_name, item.getCouponName())
                .setText(R.id.coupon_txt_1, "购物车满" + StrUtil.strToMoney(item.getCouponConditionValue() + "") + "可用")
                .setText(R.id.coupon_txt_2, "有效期至" + StrUtil.dateToString3(item.getExpiredAt() + ""));
        // Logs the raw expiry value on every bind.
        Log.d("----------", "at:" + item.getExpiredAt());
    }
}
