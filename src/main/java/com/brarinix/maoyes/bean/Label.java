/*
 * A plain pair of code and name for one label, listed under a category in CommodityClassifyBean.
 * The getters and setters copy values with no checks.
 */
package com.brarinix.maoyes.bean;

/**
 * A label inside a commodity category.
 */
public class Label {
    private String labelCode;
    private String labelName;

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
}
