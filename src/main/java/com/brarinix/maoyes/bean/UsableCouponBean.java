package com.brarinix.maoyes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response with the coupons usable for the order being built.
 */
public class UsableCouponBean extends BaseBean implements Serializable {
    /**
     * data is null when absent. Callers get the stored list, not a copy.
     */
    private List<Coupon> data;

    public List<Coupon> getData() {
        return data;
    }

    public void setData(List<Coupon> data) {
        this.data = data;
    }
}
