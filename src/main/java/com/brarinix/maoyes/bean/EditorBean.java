/*
 * Adds a single Editor payload, data, to the fields inherited from BaseBean.
 */
package com.brarinix.maoyes.bean;

public class EditorBean extends BaseBean{
    private Editor data;

    public Editor getData() {
        return data;
    }

    public void setData(Editor data) {
        this.data = data;
    }
}
