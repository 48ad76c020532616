/*
 * Holds the full detail of one recipe: text fields, counts and status codes, plus lists of linked
 * commodities, cooking steps, ingredients, main pictures and thumbnails. Every member is a plain
 * field with a getter and setter; nothing is computed, copied or checked, so each list getter
 * returns the very list that was set.
 */
package com.brarinix.maoyes.bean;

import java.util.List;

public class RecipesDetail {

    /**
     * The property name is cookingtip, lowercase after cooking, so the accessors are getCookingtip
     * and setCookingtip, and any mapping by name must use that exact spelling.
     */
    private String cookingtip;
    private String description;
    private String enterpriseCode;
    private String recipesTypeCode;
    private String title;
    /**
     * visitsCount, checkStatus and publishStatus are ints that read 0 until set; publishStatus is
     * an int here, unlike the String publishStatus in Recipe.
     */
    private int visitsCount;
    private String recipesCode;//配方编号
    private int            checkStatus;//	审核状态
    private int            publishStatus;//	是否发布
    /**
     * All five lists are null until set, not empty, so a caller iterating them must check for null
     * first. They hold Commodity, RecipesCooking, RecipesFood and Picture objects by reference.
     */
    private List<Commodity>     associatedCommodityList;
    private List<RecipesCooking> recipesCookingList;
    private List<RecipesFood> recipesFoodList;
    /**
     * Main pictures and thumbnails are separate Picture lists; nothing here keeps them the same
     * length or matches one entry to another.
     */
    private List<Picture> recipesMainPictureList;
    private List<Picture> recipesThumbnailList;
    /**
     * enterpriseName sits beside enterpriseCode with no link kept between them, so setting one
     * does not update the other.
     */
    private String enterpriseName;

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<RecipesCooking> getRecipesCookingList() {
        return recipesCookingList;
    }

    public void setRecipesCookingList(List<RecipesCooking> recipesCookingList) {
        this.recipesCookingList = recipesCookingList;
    }

    public String getRecipesTypeCode() {
        return recipesTypeCode;
    }

    public void setRecipesTypeCode(String recipesTypeCode) {
        this.recipesTypeCode = recipesTypeCode;
    }

    public List<Commodity> getAssociatedCommodityList() {
        return associatedCommodityList;
    }

    public void setAssociatedCommodityList(List<Commodity> associatedCommodityList) {
        this.associatedCommodityList = associatedCommodityList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Picture> getRecipesThumbnailList() {
        return recipesThumbnailList;
    }

    public void setRecipesThumbnailList(List<Picture> recipesThumbnailList) {
        this.recipesThumbnailList = recipesThumbnailList;
    }

    public int getVisitsCount() {
        return visitsCount;
    }

    public void setVisitsCount(int visitsCount) {
        this.visitsCount = visitsCount;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public List<RecipesFood> getRecipesFoodList() {
        return recipesFoodList;
    }

    public void setRecipesFoodList(List<RecipesFood> recipesFoodList) {
        this.recipesFoodList = recipesFoodList;
    }

    public String getRecipesCode() {
        return recipesCode;
    }

    public void setRecipesCode(String recipesCode) {
        this.recipesCode = recipesCode;
    }

    public String getCookingtip() {
        return cookingtip;
    }

    public void setCookingtip(String cookingtip) {
        this.cookingtip = cookingtip;
    }

    public List<Picture> getRecipesMainPictureList() {
        return recipesMainPictureList;
    }

    public void setRecipesMainPictureList(List<Picture> recipesMainPictureList) {
        this.recipesMainPictureList = recipesMainPictureList;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }
}
