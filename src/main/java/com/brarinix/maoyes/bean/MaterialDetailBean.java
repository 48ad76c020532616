/*
 * Wraps one Material as the data payload beside the fields inherited from BaseBean.
 */
package com.brarinix.maoyes.bean;

public class MaterialDetailBean extends BaseBean {
    private Material data;

    public Material getData() {
        return data;
    }

    public void setData(Material data) {
        this.data = data;
    }
}
