/*
 * Holds the recommended Commodity items as a flat list in data, inside the BaseBean code and
 * message envelope.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response with the recommended commodities.
 */
public class RecommendationBean extends BaseBean implements Serializable {
    private List<Commodity> data;

    public List<Commodity> getData() {
        return data;
    }

    public void setData(List<Commodity> data) {
        this.data = data;
    }
}
