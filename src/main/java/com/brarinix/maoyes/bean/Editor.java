package com.brarinix.maoyes.bean;

/**
 * Edited page content as HTML.
 */
public class Editor {
    /**
     * content is returned as stored. Nothing here escapes or checks it.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
