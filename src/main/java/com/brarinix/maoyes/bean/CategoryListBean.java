/*
 * Holds the home-page categories in the BaseBean envelope as a list of DataBean. Each DataBean is
 * a plain holder of a code, a name and an image address, with a getter and setter for each.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response with the categories recommended on the home page.
 */
public class CategoryListBean extends BaseBean implements Serializable {
    /**
     * Null when it was never set, so callers must check it before iterating; an empty list means
     * there are no categories.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category with the address of its image.
     */
    public static class DataBean {
        private String categoryCode;
        private String categoryName;
        /**
         * A string address, not a loaded image; fetching the image is left to the caller.
         */
        private String categoryImage;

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

        public String getCategoryImage() {
            return categoryImage;
        }

        public void setCategoryImage(String categoryImage) {
            this.categoryImage = categoryImage;
        }
    }
}
