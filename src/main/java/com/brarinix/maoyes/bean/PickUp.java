/*
 * Plain Serializable holder for one pickup station, with a getter and setter for each field and a
 * toString that prints every field.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;

/**
 * A pickup station.
 */
public class PickUp implements Serializable {
    /**
     * An int, so a missing id reads as 0.
     */
    private int id;
    private String owner;
    /**
     * Text, so leading zeros and a plus sign stay intact, which a numeric field would drop.
     */
    private String ownerTelephone;
    private String stationName;
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwnerTelephone() {
        return ownerTelephone;
    }

    public void setOwnerTelephone(String ownerTelephone) {
        this.ownerTelephone = ownerTelephone;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return "PickUp{" +
                "id=" + id +
                ", owner='" + owner + '\'' +
                ", ownerTelephone='" + ownerTelephone + '\'' +
                ", stationName='" + stationName + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
