/*
 * Carries the cart summary inside the BaseBean envelope. data holds the item count and the total
 * price, and the nested toString prints both.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;

/**
 * Response with the cart totals.
 */
public class CartOverviewBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Item count of the cart and its total price in fen, as an integer string.
     */
    public static class DataBean {
        private int totalCommodityCount;
        /**
         * A string, not a number: to show yuan, parse it and divide by 100, so "1250" becomes
         * 12.50.
         */
        private String totalSellingPrice;

        public int getTotalCommodityCount() {
            return totalCommodityCount;
        }

        public void setTotalCommodityCount(int totalCommodityCount) {
            this.totalCommodityCount = totalCommodityCount;
        }

        public String getTotalSellingPrice() {
            return totalSellingPrice;
        }

        public void setTotalSellingPrice(String totalSellingPrice) {
            this.totalSellingPrice = totalSellingPrice;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "totalCommodityCount=" + totalCommodityCount +
                    ", totalSellingPrice='" + totalSellingPrice + '\'' +
                    '}';
        }
    }
}
