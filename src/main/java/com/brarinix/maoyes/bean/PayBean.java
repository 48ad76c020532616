/*
 * Adds a PayResult payload in data to BaseBean; serializing it also serializes that PayResult.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;

public class PayBean extends BaseBean implements Serializable {
    private PayResult data;

    public PayResult getData() {
        return data;
    }

    public void setData(PayResult data) {
        this.data = data;
    }
}
