/*
 * Plain Serializable holder for the rider's name and phone, read and set through getters and
 * setters that make no checks.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;

/**
 * The rider delivering an order.
 */
public class RiderDTO implements Serializable {
    private String riderName;
    /**
     * Text, so the number is kept exactly as given.
     */
    private String riderPhone;

    public String getRiderName() {
        return riderName;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public void setRiderPhone(String riderPhone) {
        this.riderPhone = riderPhone;
    }
}
