/*
 * Plain Serializable holder for one order line; its getters and setters copy values without
 * checks. The line total is not stored and must be worked out from the amount and the count.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;

/**
 * One line of an order; commodityAmount is the unit price in fen.
 */
public class OrderItem implements Serializable {
    private String commodityCode;
    private String commodityName;
    /**
     * Text, so it must be parsed before any arithmetic. The line total is amount times count:
     * "350" fen with count 3 gives 1050 fen, which is 10.50.
     */
    private String commodityAmount;
    private int count;
    private String imageUrl;

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityAmount() {
        return commodityAmount;
    }

    public void setCommodityAmount(String commodityAmount) {
        this.commodityAmount = commodityAmount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
