/*
 * Wraps a list of recipe summaries; RecipesSubListBean holds one of these for each recipe type.
 */
package com.brarinix.maoyes.bean;

import java.util.List;

/**
 * One page of recipe summaries.
 */
public class GrpcRecipesDTOPage {
    private List<GrpcRecipesDTO> list;

    public List<GrpcRecipesDTO> getList() {
        return list;
    }

    public void setList(List<GrpcRecipesDTO> list) {
        this.list = list;
    }
}
