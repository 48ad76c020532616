/*
 * Describes one coupon as a mutable bean: its codes, name, type and method, the value and
 * condition value as ints, creation, update and expiry timestamps kept as strings, and a separate
 * expired flag. Accessors read and write fields directly, with no validation or derivation.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class
 * structure.
 */
public class Coupon implements Serializable {
    private String comment;
    private String couponCode;
    private int couponConditionValue;
    private String couponMethod;
    private String couponName;
    private int couponType;
    private String couponUserCode;
    /**
     * couponValue and couponConditionValue are plain ints; nothing here relates the two, and both
     * read 0 until set.
     */
    private int couponValue;
    /**
     * createdAt, updatedAt and expiredAt stay unparsed strings, so ordering them or comparing them
     * with the current time needs parsing by the caller.
     */
    private String createdAt;
    private int creator;
    private String enterpriseCode;
    private String expiredAt;
    private int status;
    private String updatedAt;
    /**
     * validityType and validityValue are bare ints with no constants here; unset, they read 0.
     */
    private int validityType;
    private int validityValue;
    /**
     * The flag is not derived from expiredAt: a coupon whose expiredAt lies in the past still
     * reports false until setExpired(true) is called.
     */
    private boolean isExpired;

    /**
     * A field named isExpired with accessors isExpired and setExpired gives a bean property named
     * expired, not isExpired.
     */
    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public int getCouponConditionValue() {
        return couponConditionValue;
    }

    public void setCouponConditionValue(int couponConditionValue) {
        this.couponConditionValue = couponConditionValue;
    }

    public String getCouponMethod() {
        return couponMethod;
    }

    public void setCouponMethod(String couponMethod) {
        this.couponMethod = couponMethod;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCouponUserCode() {
        return couponUserCode;
    }

    public void setCouponUserCode(String couponUserCode) {
        this.couponUserCode = couponUserCode;
    }

    public int getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(int couponValue) {
        this.couponValue = couponValue;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getValidityType() {
        return validityType;
    }

    public void setValidityType(int validityType) {
        this.validityType = validityType;
    }

    public int getValidityValue() {
        return validityValue;
    }

    public void setValidityValue(int validityValue) {
        this.validityValue = validityValue;
    }
}
