/*
 * Wraps the enterprise found for a location in the BaseBean envelope, as a DataBean that holds
 * only its code.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;

/**
 * Response with the enterprise that serves a location.
 */
public class EnterpriseInfoBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The only value this payload holds here; null means no enterprise code was received.
         */
        private String enterpriseCode;

        public String getEnterpriseCode() {
            return enterpriseCode;
        }

        public void setEnterpriseCode(String enterpriseCode) {
            this.enterpriseCode = enterpriseCode;
        }
    }
}
