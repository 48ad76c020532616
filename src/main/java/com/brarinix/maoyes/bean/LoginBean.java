/*
 * Wraps the login result in the BaseBean envelope. DataBean holds the access token and the user
 * code, both as plain strings with getters and setters.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;

/**
 * Answer of the login: the token for the accessToken header and the user's code.
 */
public class LoginBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept exactly as received; any code that stores it for later requests reads it through
         * getAccessToken.
         */
        private String accessToken;
        private String userCode;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }
    }
}
