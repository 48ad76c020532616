/*
 * Holds one stored file's name, URL and id, plus a joinType and joinCode, through plain getters
 * and setters with no checks.
 */
package com.brarinix.maoyes.bean;

public class Picture {
    private String fileName;
    /**
     * joinType reads 0 and joinCode reads null until set; this class neither validates them nor
     * ties one to the other.
     */
    private int joinType;
    private String fileUrl;
    private String joinCode;
    private String fileId;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getJoinCode() {
        return joinCode;
    }

    public void setJoinCode(String joinCode) {
        this.joinCode = joinCode;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
