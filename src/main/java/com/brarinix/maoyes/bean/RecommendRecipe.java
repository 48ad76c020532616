/*
 * Holds one recommended recipe entry: the recipe code, name and image, plus a commodityCode and an
 * enterpriseCode, as Strings behind plain accessors.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization needs no other class to be serializable; all
 * fields are null until set. The field is recipeCode here but recipesCode in Recipe and
 * RecipesDetail.
 */
public class RecommendRecipe implements Serializable {
    private String recipeCode;
    private String commodityCode;
    private String recipeImage;
    private String enterpriseCode;
    private String recipeName;

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getRecipeImage() {
        return recipeImage;
    }

    public void setRecipeImage(String recipeImage) {
        this.recipeImage = recipeImage;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getRecipeCode() {
        return recipeCode;
    }

    public void setRecipeCode(String recipeCode) {
        this.recipeCode = recipeCode;
    }


}
