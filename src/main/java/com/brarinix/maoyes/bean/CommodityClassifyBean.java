/*
 * Holds the commodity categories in the BaseBean envelope. Each DataBean pairs a code and a name
 * with an optional list of Label, and every member is a plain getter or setter with no logic.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response with the commodity categories and their labels.
 */
public class CommodityClassifyBean extends BaseBean implements Serializable {
    /**
     * Null when it was never set; callers must check it before iterating over the categories.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category; labels is null when it has none.
     */
    public static class DataBean {
        private String categoryCode;
        private String categoryName;
        /**
         * Callers that list labels must treat null the same as an empty list, for example by
         * showing only categoryName.
         */
        private List<Label> labels;

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<Label> getLabels() {
            return labels;
        }

        public void setLabels(List<Label> labels) {
            this.labels = labels;
        }
    }
}
