/*
 * Holds one recipe entry: its recipesCode and enterpriseCode, recommendType and recommendLocation
 * codes, operator details, publish status and a nested GrpcRecipesDTO, all through plain
 * accessors.
 */
package com.brarinix.maoyes.bean;

public class Recipe {
    private String recipesCode;
    private String enterpriseCode;
    /**
     * recommendType and recommendLocation are ints that read 0 until set, so an unset value looks
     * the same as a stored 0.
     */
    private int recommendType;
    private int recommendLocation;

    public int getRecommendLocation() {
        return recommendLocation;
    }

    public void setRecommendLocation(int recommendLocation) {
        this.recommendLocation = recommendLocation;
    }

    /**
     * These fields come after the recommendLocation accessors, but member order in Java has no
     * effect on behaviour. grpcRecipesDTO is stored by reference and stays null until set.
     */
    private GrpcRecipesDTO grpcRecipesDTO;
    private String operatedBy;
    private String operationCode;
    /**
     * publishStatus is a String here, while RecipesDetail keeps publishStatus as an int, so
     * comparing the two needs a conversion.
     */
    private String publishStatus;

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public GrpcRecipesDTO getGrpcRecipesDTO() {
        return grpcRecipesDTO;
    }

    public void setGrpcRecipesDTO(GrpcRecipesDTO grpcRecipesDTO) {
        this.grpcRecipesDTO = grpcRecipesDTO;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getRecipesCode() {
        return recipesCode;
    }

    public void setRecipesCode(String recipesCode) {
        this.recipesCode = recipesCode;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    public String getOperatedBy() {
        return operatedBy;
    }

    public void setOperatedBy(String operatedBy) {
        this.operatedBy = operatedBy;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }
}
