/*
 * Adds a GrpcRecipesDTOPage payload in data to BaseBean; SearchRecipesBean uses the same payload
 * type.
 */
package com.brarinix.maoyes.bean;

public class RecipesMoreBean extends BaseBean {

    private GrpcRecipesDTOPage data;

    public GrpcRecipesDTOPage getData() {
        return data;
    }

    public void setData(GrpcRecipesDTOPage data) {
        this.data = data;
    }
}
