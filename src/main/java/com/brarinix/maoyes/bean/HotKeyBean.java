package com.brarinix.maoyes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response with the hot search words for commodities.
 */
public class HotKeyBean extends BaseBean implements Serializable {
    /**
     * data is null when absent. Callers get the stored list, not a copy.
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
