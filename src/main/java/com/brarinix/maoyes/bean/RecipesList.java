/*
 * Wraps one page of Recipe objects in a list that stays null until it is set.
 */
package com.brarinix.maoyes.bean;

import java.util.List;

/**
 * One page of recipes.
 */
public class RecipesList {
    private List<Recipe> list;

    public List<Recipe> getList() {
        return list;
    }

    public void setList(List<Recipe> list) {
        this.list = list;
    }
}
