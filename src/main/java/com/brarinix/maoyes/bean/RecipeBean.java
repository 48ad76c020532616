/*
 * Adds a RecipesList payload in data to BaseBean; data stays null until set.
 */
package com.brarinix.maoyes.bean;

public class RecipeBean extends BaseBean {
    private RecipesList data;

    public RecipesList getData() {
        return data;
    }

    public void setData(RecipesList data) {
        this.data = data;
    }
}
