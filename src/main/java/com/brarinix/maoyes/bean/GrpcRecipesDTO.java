/*
 * Plain holder for one recipe summary, with a getter and setter per field and no logic;
 * GrpcRecipesDTOPage holds a list of them.
 */
package com.brarinix.maoyes.bean;

import java.util.List;

/**
 * Summary of a recipe: code, title, number of views and thumbnails.
 */
public class GrpcRecipesDTO {
    private String recipesCode;
    private String title;
    /**
     * An int, so a missing count reads as 0, the same as a recipe that nobody has viewed.
     */
    private int visitsCount;
    /**
     * Picture objects; the list may be null or empty, so check it before reading the first
     * thumbnail.
     */
    private List<Picture> recipesThumbnailList;

    public String getRecipesCode() {
        return recipesCode;
    }

    public void setRecipesCode(String recipesCode) {
        this.recipesCode = recipesCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVisitsCount() {
        return visitsCount;
    }

    public void setVisitsCount(int visitsCount) {
        this.visitsCount = visitsCount;
    }

    public List<Picture> getRecipesThumbnailList() {
        return recipesThumbnailList;
    }

    public void setRecipesThumbnailList(List<Picture> recipesThumbnailList) {
        this.recipesThumbnailList = recipesThumbnailList;
    }
}
