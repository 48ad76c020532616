/*
 * Holds one delivery address as plain mutable text fields, each read and written only through its
 * getter and setter, with no checks or conversions. Since it is Serializable and every field is a
 * String, the whole object can be written out as it stands, for example into an Android Bundle.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;

/**
 * A delivery address of the user. version, longitude and latitude are kept as text.
 */
public class Address implements Serializable {
    private String addressCode;
    private String receiverName;
    private String receiverPhone;
    private String locationAddress;
    private String detailedAddress;
    /**
     * Coordinates stay strings, so any code that needs numbers must parse them and must handle
     * null or non-numeric text itself.
     */
    private String longitude;
    private String latitude;
    /**
     * Text, not a number: compared as strings, "10" sorts before "9".
     */
    private String version;

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
