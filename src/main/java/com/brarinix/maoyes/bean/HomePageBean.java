/*
 * Models a home-page payload: the fields inherited from BaseBean plus one DataBean that groups
 * three lists of banners, hot foods and new commodities. Banners and hot foods use nested types
 * declared here, while the new-commodity list reuses the shared Commodity class rather than the
 * nested NewCommodityBaen. Each nested type is a flat set of product fields with direct getters
 * and setters, so the item types repeat many field names with small differences in the extras they
 * add. Nothing here validates, copies or derives values, and unset lists read null.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the JVM computes one from the class
 * shape.
 */
public class HomePageBean extends BaseBean implements Serializable {

    /**
     * getData() returns null until setData runs, so chaining getData().getBanners() on a fresh
     * instance throws NullPointerException.
     */
    private DataBean data;

    /**
     * Returns the held DataBean itself, not a copy.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested holder that can be created without a HomePageBean; it holds only list
     * references, each null until set.
     */
    public static class DataBean {
        /**
         * Element order is whatever the setter received; nothing sorts or deduplicates banners.
         */
        private List<BannerBaen> banners;
        private List<HotFoodBean> hotFoodList;
        /**
         * Typed as the shared Commodity, so these entries carry Commodity's extra state, such as
         * selected and commodityCount, which BannerBaen and HotFoodBean lack.
         */
        private List<Commodity> newCommodityList;

        public List<HotFoodBean> getHotFoodList() {
            return hotFoodList;
        }

        /**
         * Stores the caller's list reference as is, so later edits to that list show through
         * getHotFoodList.
         */
        public void setHotFoodList(List<HotFoodBean> hotFoodList) {
            this.hotFoodList = hotFoodList;
        }

        public List<Commodity> getNewCommodityList() {
            return newCommodityList;
        }

        public void setNewCommodityList(List<Commodity> newCommodityList) {
            this.newCommodityList = newCommodityList;
        }

        /**
         * Returns the stored list itself, so callers that add or remove banners change the content
         * this bean holds.
         */
        public List<BannerBaen> getBanners() {
            return banners;
        }

        public void setBanners(List<BannerBaen> banners) {
            this.banners = banners;
        }

        //banner栏
        public static class BannerBaen {

            /**
             * bannerType is the only field unique to banners; with no constants here, an unset
             * value reads 0, the same as an explicit 0.
             */
            private int bannerType;
            /**
             * commodityCode, commodityImage and commodityName are stored independently; changing
             * the code does not update the name or image.
             */
            private String commodityCode;
            private String commodityImage;
            private String commodityName;
            private int freeStock;
            /**
             * Unlike HotFoodBean and NewCommodityBaen, banners carry no labelCode or labelName, so
             * label data is not available from a banner entry.
             */
            private int lockedStock;
            private String marketPrice;
            private int recommendType;
            private String saleTitle;
            /**
             * marketPrice and sellingPrice are strings, so any comparison, such as checking for a
             * discount, needs both parsed first; as text, "10.0" and "10" are unequal.
             */
            private String sellingPrice;
            private int soldStock;
            /**
             * The four stock counts are independent ints with no enforced relation; for example,
             * setting soldStock to 5 leaves totalStock and freeStock unchanged.
             */
            private int totalStock;
            private String unitName;

            /**
             * Returns 0 for a banner whose type was never set.
             */
            public int getBannerType() {
                return bannerType;
            }

            public void setBannerType(int bannerType) {
                // Accepts any int without a range check.
                this.bannerType = bannerType;
            }

            public String getCommodityCode() {
                return commodityCode;
            }

            public void setCommodityCode(String commodityCode) {
                this.commodityCode = commodityCode;
            }

            public String getCommodityImage() {
                return commodityImage;
            }

            public void setCommodityImage(String commodityImage) {
                this.commodityImage = commodityImage;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public int getFreeStock() {
                return freeStock;
            }

            public void setFreeStock(int freeStock) {
                this.freeStock = freeStock;
            }

            public int getLockedStock() {
                return lockedStock;
            }

            public void setLockedStock(int lockedStock) {
                this.lockedStock = lockedStock;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public int getRecommendType() {
                return recommendType;
            }

            public void setRecommendType(int recommendType) {
                this.recommendType = recommendType;
            }

            public String getSaleTitle() {
                return saleTitle;
            }

            public void setSaleTitle(String saleTitle) {
                this.saleTitle = saleTitle;
            }

            public String getSellingPrice() {
                return sellingPrice;
            }

            public void setSellingPrice(String sellingPrice) {
                this.sellingPrice = sellingPrice;
            }

            public int getSoldStock() {
                return soldStock;
            }

            public void setSoldStock(int soldStock) {
                this.soldStock = soldStock;
            }

            public int getTotalStock() {
                return totalStock;
            }

            public void setTotalStock(int totalStock) {
                this.totalStock = totalStock;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }
        }

        /**
         * Hot-food entry with the same fourteen fields as NewCommodityBaen plus unitValue.
         */
        public static  class HotFoodBean{

            private String commodityCode;
            private String commodityImage;
            private String commodityName;
            private int freeStock;
            /**
             * labelCode and labelName are stored independently; nothing keeps a code paired with
             * its name.
             */
            private String labelCode;
            private String labelName;
            private int lockedStock;
            private String marketPrice;
            private int recommendType;
            private String saleTitle;
            private String sellingPrice;
            private int soldStock;
            private int totalStock;
            private String unitName;
            /**
             * unitValue is a String here but an int in Commodity, so moving values between the two
             * needs a conversion, for example "500" to 500, and Integer.parseInt throws on
             * non-numeric text.
             */
            private String unitValue;

            public String getUnitValue() {
                return unitValue;
            }

            public void setUnitValue(String unitValue) {
                this.unitValue = unitValue;
            }

            public String getCommodityCode() {
                return commodityCode;
            }

            public void setCommodityCode(String commodityCode) {
                this.commodityCode = commodityCode;
            }

            public String getCommodityImage() {
                return commodityImage;
            }

            public void setCommodityImage(String commodityImage) {
                this.commodityImage = commodityImage;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            /**
             * Returns the stored count directly; a negative value set earlier comes back
             * unchanged.
             */
            public int getFreeStock() {
                return freeStock;
            }

            public void setFreeStock(int freeStock) {
                this.freeStock = freeStock;
            }

            public String getLabelCode() {
                return labelCode;
            }

            public void setLabelCode(String labelCode) {
                this.labelCode = labelCode;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public int getLockedStock() {
                return lockedStock;
            }

            public void setLockedStock(int lockedStock) {
                this.lockedStock = lockedStock;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public int getRecommendType() {
                return recommendType;
            }

            public void setRecommendType(int recommendType) {
                this.recommendType = recommendType;
            }

            public String getSaleTitle() {
                return saleTitle;
            }

            public void setSaleTitle(String saleTitle) {
                this.saleTitle = saleTitle;
            }

            /**
             * Returns the raw price text, or null if it was never set.
             */
            public String getSellingPrice() {
                return sellingPrice;
            }

            public void setSellingPrice(String sellingPrice) {
                this.sellingPrice = sellingPrice;
            }

            public int getSoldStock() {
                return soldStock;
            }

            public void setSoldStock(int soldStock) {
                this.soldStock = soldStock;
            }

            public int getTotalStock() {
                return totalStock;
            }

            public void setTotalStock(int totalStock) {
                this.totalStock = totalStock;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }
        }



        /**
         * Declares the same fourteen product fields as HotFoodBean minus unitValue, but DataBean's
         * lists do not use this type; turning one into a Commodity means copying field by field.
         */
        public static class NewCommodityBaen {
            private String commodityCode;
            private String commodityImage;
            private String commodityName;
            /**
             * Stock counts here are plain ints, and with no checks a caller can set freeStock
             * above totalStock.
             */
            private int freeStock;
            private String labelCode;
            private String labelName;
            private int lockedStock;
            private String marketPrice;
            /**
             * recommendType reads 0 until set; no constants here say what any value means.
             */
            private int recommendType;
            private String saleTitle;
            private String sellingPrice;
            private int soldStock;
            private int totalStock;
            /**
             * unitName is the only unit field here; unlike Commodity, there is no unitType or
             * unitValue.
             */
            private String unitName;

            public String getCommodityCode() {
                return commodityCode;
            }

            public void setCommodityCode(String commodityCode) {
                this.commodityCode = commodityCode;
            }

            public String getCommodityImage() {
                return commodityImage;
            }

            public void setCommodityImage(String commodityImage) {
                this.commodityImage = commodityImage;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public int getFreeStock() {
                return freeStock;
            }

            public void setFreeStock(int freeStock) {
                this.freeStock = freeStock;
            }

            public String getLabelCode() {
                return labelCode;
            }

            public void setLabelCode(String labelCode) {
                this.labelCode = labelCode;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public int getLockedStock() {
                return lockedStock;
            }

            public void setLockedStock(int lockedStock) {
                this.lockedStock = lockedStock;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            /**
             * Returns the stored int unchanged, which is 0 for an entry built without it.
             */
            public int getRecommendType() {
                return recommendType;
            }

            public void setRecommendType(int recommendType) {
                this.recommendType = recommendType;
            }

            public String getSaleTitle() {
                return saleTitle;
            }

            public void setSaleTitle(String saleTitle) {
                this.saleTitle = saleTitle;
            }

            public String getSellingPrice() {
                return sellingPrice;
            }

            public void setSellingPrice(String sellingPrice) {
                this.sellingPrice = sellingPrice;
            }

            public int getSoldStock() {
                return soldStock;
            }

            public void setSoldStock(int soldStock) {
                this.soldStock = soldStock;
            }

            public int getTotalStock() {
                return totalStock;
            }

            public void setTotalStock(int totalStock) {
                this.totalStock = totalStock;
            }

            public String getUnitName() {
                return unitName;
            }

            /**
             * Like every setter in these nested types, stores the value as given, null included,
             * with no trimming or checks.
             */
            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

        }
    }
}
