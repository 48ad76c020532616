/*
 * Wraps a RiderDTO, with the rider's name and phone, as data inside the BaseBean envelope.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;

/**
 * Response with the rider's contact.
 */
public class RiderBean extends BaseBean implements Serializable {
    private RiderDTO data;

    public RiderDTO getData() {
        return data;
    }

    public void setData(RiderDTO data) {
        this.data = data;
    }
}
