package com.brarinix.maoyes.bean;

import java.io.Serializable;

/**
 * Response whose data is the number of unread messages.
 */
public class MessageBean extends BaseBean implements Serializable {
    /**
     * A missing count reads as 0, the same as no unread messages.
     */
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
