/*
 * Adds a PickUp payload in data to BaseBean; serializing it also serializes that PickUp.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;

public class PickUpBean extends BaseBean implements Serializable {
    private PickUp data;

    public PickUp getData() {
        return data;
    }

    public void setData(PickUp data) {
        this.data = data;
    }
}
