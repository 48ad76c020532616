/*
 * Carries one product record as a mutable bean: identity, pictures, four stock counters, prices
 * kept as text, and nested lists of related Commodity and RecommendRecipe entries. Besides these
 * descriptive fields it holds per-instance state (selected, commodityCount, effective) that
 * callers set and read on the same object. Every accessor reads or writes a field directly, with
 * no checks, copying or derived values. The nested RecommendCommodity repeats the first fourteen
 * fields as a separate type, and toString renders most fields as text.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM computes one from the
 * class shape, and adding or removing a field changes it.
 */
public class Commodity implements Serializable {
    private String commodityCode;
    private String commodityImage;
    private String commodityName;
    /**
     * freeStock, lockedStock, soldStock and totalStock are independent ints and nothing here keeps
     * them consistent; for example, setting lockedStock to 3 leaves freeStock and totalStock
     * unchanged.
     */
    private int freeStock;
    private String labelCode;
    private String labelName;
    private int lockedStock;
    /**
     * Prices are strings, not numbers, so comparing or summing them needs parsing first; as text,
     * "9.90" and "9.9" are unequal.
     */
    private String marketPrice;
    /**
     * An unset recommendType reads 0, which cannot be told apart from an explicit 0.
     */
    private int recommendType;
    private String saleTitle;
    private String sellingPrice;
    private int soldStock;
    private int totalStock;
    private String unitName;
    private String enterpriseCode;
    /**
     * carouselPicture and detailPicture are separate lists of strings; their order is whatever the
     * setter received, and nothing checks for duplicates or empty entries.
     */
    private List<String> carouselPicture;
    private List<String> detailPicture;
    /**
     * Related products are whole Commodity objects, so the type nests in itself, and each entry
     * can carry its own rcList.
     */
    private List<Commodity> rcList;

    private List<RecommendRecipe> rblist;
    /**
     * selected, commodityCount and effective read false, 0 and false on a new instance, and none
     * of them appears in toString.
     */
    private boolean selected;
    private int commodityCount;
    private boolean effective;
    /**
     * Three int fields share one declaration; like the other ints they read 0 until set, and they
     * are also left out of toString.
     */
    private int sellingStatus,unitType,unitValue;

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public int getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(int unitValue) {
        this.unitValue = unitValue;
    }

    public int getSellingStatus() {
        return sellingStatus;
    }

    public void setSellingStatus(int sellingStatus) {
        this.sellingStatus = sellingStatus;
    }

    /**
     * isEffective and isSelected follow the boolean getter naming, so bean tooling sees properties
     * named effective and selected.
     */
    public boolean isEffective() {
        return effective;
    }

    public void setEffective(boolean effective) {
        this.effective = effective;
    }

    public int getCommodityCount() {
        return commodityCount;
    }

    /**
     * Stores any int as given, including zero or negatives; no bound is applied.
     */
    public void setCommodityCount(int commodityCount) {
        this.commodityCount = commodityCount;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public List<String> getCarouselPicture() {
        return carouselPicture;
    }

    /**
     * List setters keep the caller's reference, so later changes to that list show through the
     * getter, and getters return null until a setter runs.
     */
    public void setCarouselPicture(List<String> carouselPicture) {
        this.carouselPicture = carouselPicture;
    }

    public List<String> getDetailPicture() {
        return detailPicture;
    }

    public void setDetailPicture(List<String> detailPicture) {
        this.detailPicture = detailPicture;
    }

    public List<Commodity> getRcList() {
        return rcList;
    }

    public void setRcList(List<Commodity> rcList) {
        this.rcList = rcList;
    }

    public List<RecommendRecipe> getRblist() {
        return rblist;
    }

    public void setRblist(List<RecommendRecipe> rblist) {
        this.rblist = rblist;
    }

    /**
     * Builds the text by plain concatenation: string fields are wrapped in single quotes, so a
     * null commodityCode prints as commodityCode='null', while ints, booleans and lists print
     * bare, with lists expanding through their own toString.
     */
    @Override
    public String toString() {
        // Each Commodity in rcList prints its full toString inside this one, so the output grows
        // with nesting depth; commodityCount, effective, sellingStatus, unitType and unitValue are
        // not printed.
        return "Commodity{" +
                "commodityCode='" + commodityCode + '\'' +
                ", commodityImage='" + commodityImage + '\'' +
                ", commodityName='" + commodityName + '\'' +
                ", freeStock=" + freeStock +
                ", labelCode='" + labelCode + '\'' +
                ", labelName='" + labelName + '\'' +
                ", lockedStock=" + lockedStock +
                ", marketPrice='" + marketPrice + '\'' +
                ", recommendType=" + recommendType +
                ", saleTitle='" + saleTitle + '\'' +
                ", sellingPrice='" + sellingPrice + '\'' +
                ", soldStock=" + soldStock +
                ", totalStock=" + totalStock +
                ", unitName='" + unitName + '\'' +
                ", enterpriseCode='" + enterpriseCode + '\'' +
                ", selected=" + selected +
                ", carouselPicture=" + carouselPicture +
                ", detailPicture=" + detailPicture +
                ", rcList=" + rcList +
                ", rblist=" + rblist +
                '}';
    }

    /**
     * Has the same fourteen fields and accessors as the start of Commodity but stands alone: it
     * does not extend Commodity, implement Serializable, or carry lists, selection state or
     * toString, so converting between the two means copying field by field.
     */
    public static class RecommendCommodity {
        private String commodityCode;
        private String commodityImage;
        private String commodityName;
        private int freeStock;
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
     * Declares no fields or methods, so an instance carries no data.
     */
    public static class RecommendCookbook {

    }
}
