package com.brarinix.maoyes.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.Coupon;
import com.brarinix.maoyes.utils.StrUtil;

import java.util.List;

public class UnusableAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {
    public UnusableAdapter(int layoutResId, List<Coupon> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        Log.d("----------unadpter", item.getCouponName());
        // Numeric values are turned into strings with +"" before strToMoney formats them. The
        // threshold appears twice, in the badge and in the description. Expiry (epoch ms) is
        // formatted with dateToString3, as in the usable list.
        helper.setText(R.id.coupon_money, StrUtil.strToMoney(item.getCouponValue() + ""))
                .setText(R.id.coupon_money_2, "满" + StrUtil.strToMoney(item.getCouponConditionValue() + "") + "元使用")
                .setText(R.id.coupon_name, item.getCouponName())
                .setText(R.id.coupon_txt_1, "购物车满" + StrUtil.strToMoney(item.getCouponConditionValue() + "") + "元可用")
                .setText(R.id.coupon_txt_2, "有效期至" + StrUtil.dateToString3(item.getExpiredAt()));
    }
}
