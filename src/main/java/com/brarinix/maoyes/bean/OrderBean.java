/*
 * Wraps a single Order as data inside the BaseBean code and message envelope.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;

/**
 * Response with one order.
 */
public class OrderBean extends BaseBean implements Serializable {
    private Order data;

    public Order getData() {
        return data;
    }

    public void setData(Order data) {
        this.data = data;
    }
}
