/*
 * Holds the WeChat payment parameters in the BaseBean envelope, nested as data, then body, then
 * the BodyBean that carries seven values. A caller reads getData().getBody() and copies each value
 * into its payment request. BodyBean.toString prints every one of those values, including the
 * sign.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;

/**
 * Response with the WeChat payment parameters.
 */
public class PayVxBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private BodyBean body;

        public BodyBean getBody() {
            return body;
        }

        public void setBody(BodyBean body) {
            this.body = body;
        }

        /**
         * The parameters handed to the WeChat payment SDK.
         */
        public static class BodyBean {
            /**
             * Kept as a string, not a long, so it is passed on exactly as it was received, without
             * any reformatting.
             */
            private String timestamp;
            /**
             * The sign is computed over the other parameters, so they must be passed on unchanged
             * together with it.
             */
            private String sign;
            /**
             * Identifies the prepared payment; a null here leaves nothing to pay with.
             */
            private String prepayId;
            private String partnerId;
            /**
             * The app id that the payment is made under; pass it on as given.
             */
            private String appId;
            private String nonceStr;
            /**
             * Named packageValue because package is a Java keyword, so no field can have that
             * name.
             */
            private String packageValue;

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public void setPrepayId(String prepayId) {
                this.prepayId = prepayId;
            }

            public String getPartnerId() {
                return partnerId;
            }

            public void setPartnerId(String partnerId) {
                this.partnerId = partnerId;
            }

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public void setNonceStr(String nonceStr) {
                this.nonceStr = nonceStr;
            }

            public String getPackageValue() {
                return packageValue;
            }

            public void setPackageValue(String packageValue) {
                this.packageValue = packageValue;
            }

            @Override
            public String toString() {
                return "BodyBean{" +
                        "timestamp='" + timestamp + '\'' +
                        ", sign='" + sign + '\'' +
                        ", prepayId='" + prepayId + '\'' +
                        ", partnerId='" + partnerId + '\'' +
                        ", appId='" + appId + '\'' +
                        ", nonceStr='" + nonceStr + '\'' +
                        ", packageValue='" + packageValue + '\'' +
                        '}';
            }
        }
    }
}
