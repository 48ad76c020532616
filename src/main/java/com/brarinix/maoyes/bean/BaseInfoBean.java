/*
 * Wraps the base-info payload in the code and message envelope of BaseBean. DataBean has getters
 * but no setters, so no shown code changes its fields once they are filled in.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;

/**
 * Answer of the customer's base info: nickname, sex (0 男, 1 女), birthday and phone.
 */
public class BaseInfoBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String nickName;
        /**
         * An int, so a missing sex reads as 0, which is the same value as 男.
         */
        private int sex;
        private String birthday;
        private String phone;

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getPhone() {
            return phone;
        }
    }
}
