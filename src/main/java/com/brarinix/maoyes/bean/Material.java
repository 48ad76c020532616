/*
 * Describes one material record: enterprise and operator info, check and publish status, a visit
 * count, a title and type, plus lists of thumbnails, main pictures, check records and linked
 * Commodity items. Every accessor reads or writes a field directly, with no validation, copying or
 * defaults beyond Java's own.
 */
package com.brarinix.maoyes.bean;

import java.util.List;

/**
 * Unlike Commodity and Coupon, it does not implement Serializable.
 */
public class Material {
    /**
     * checkStatus is an int while publishStatus is a String, so the two statuses are compared
     * differently: with == for one and equals for the other.
     */
    private int checkStatus;
    private String enterpriseCode;
    private String enterpriseName;
    private String materialCode;
    private String operatedBy;
    private String publishStatus;
    /**
     * visitsCount is stored as given; nothing here increments it.
     */
    private int visitsCount;
    /**
     * The two picture lists are separate: setting thumbnails leaves main pictures untouched, and
     * both are null until set.
     */
    private List<Picture> materialThumbnailList;
    private List<Picture> materialMainPictureList;
    /**
     * Elements use the type businessCheckDTO as named; the list is null until
     * setBusinessCheckDTOList runs.
     */
    private List<businessCheckDTO> businessCheckDTOList;
    /**
     * Linked products reuse the full Commodity type, including its selection state and nested
     * lists.
     */
    private List<Commodity> associatedCommodityList;
    private String title;
    /**
     * Code and name are held separately; setting one does not change the other, so the two can
     * disagree.
     */
    private String materialTypeCode; // 素材类型
    private String materialTypeName; // 素材类型

    public String getMaterialTypeCode() {
        return materialTypeCode;
    }

    public void setMaterialTypeCode(String materialTypeCode) {
        this.materialTypeCode = materialTypeCode;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getOperatedBy() {
        return operatedBy;
    }

    public void setOperatedBy(String operatedBy) {
        this.operatedBy = operatedBy;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public List<Picture> getMaterialThumbnailList() {
        return materialThumbnailList;
    }

    public void setMaterialThumbnailList(List<Picture> materialThumbnailList) {
        this.materialThumbnailList = materialThumbnailList;
    }

    public List<Picture> getMaterialMainPictureList() {
        return materialMainPictureList;
    }

    public void setMaterialMainPictureList(List<Picture> materialMainPictureList) {
        this.materialMainPictureList = materialMainPictureList;
    }

    public List<businessCheckDTO> getBusinessCheckDTOList() {
        return businessCheckDTOList;
    }

    public void setBusinessCheckDTOList(List<businessCheckDTO> businessCheckDTOList) {
        this.businessCheckDTOList = businessCheckDTOList;
    }

    public List<Commodity> getAssociatedCommodityList() {
        return associatedCommodityList;
    }

    public void setAssociatedCommodityList(List<Commodity> associatedCommodityList) {
        this.associatedCommodityList = associatedCommodityList;
    }

    public int getVisitsCount() {
        return visitsCount;
    }

    public void setVisitsCount(int visitsCount) {
        this.visitsCount = visitsCount;
    }

    public String getMaterialTypeName() {
        return materialTypeName;
    }

    public void setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
    }
}
