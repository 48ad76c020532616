package com.brarinix.maoyes.bean;

/**
 * Request item: a commodity and how many to order. Serialized with Gson into
 * orderItemGenerateDTOList.
 */
public class JsonOrderItem {
    /**
     * Field names become the JSON keys, so renaming one changes the request.
     */
    private String commodityCode;
    /**
     * Nothing here rejects a count of zero or below.
     */
    private int count;

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
