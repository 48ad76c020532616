package com.brarinix.maoyes.bean;

import java.io.Serializable;

/**
 * Response whose data is a single string: a phone number or an amount in fen
 * (numbers in the JSON are read as text).
 */
public class DataBean extends BaseBean implements Serializable {
    /**
     * Inside beans that declare their own nested DataBean, that simple name means the nested
     * class, so this one needs its full name there.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
