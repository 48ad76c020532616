package com.brarinix.maoyes.bean;

/**
 * Wraps one Commodity, with its pictures, rcList and rblist, as the detail response payload.
 */
public class CommodityDetailBean extends BaseBean {
    /**
     * There is no setter, so data is filled through reflection. It is null when absent.
     */
    private Commodity data;

    public Commodity getData() {
        return data;
    }
}
