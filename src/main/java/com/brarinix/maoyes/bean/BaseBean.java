package com.brarinix.maoyes.bean;

import com.brarinix.maoyes.interfaces.IResponse;

import java.io.Serializable;

/**
 * The envelope of every answer of the backend: code 20000 is success, any other code comes with
 * the message to show.
 */
public class BaseBean implements IResponse, Serializable {
    /**
     * An int defaults to 0, so a payload without a code reads as code 0 rather than failing.
     */
    private int code;
    /**
     * message stays null when it is absent.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
