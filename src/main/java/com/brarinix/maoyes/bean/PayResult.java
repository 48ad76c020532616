package com.brarinix.maoyes.bean;

import java.io.Serializable;

/**
 * Payment parameters: body is the order string handed to the payment SDK.
 */
public class PayResult implements Serializable {
    /**
     * body is passed on exactly as stored. Nothing here parses it.
     */
    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
