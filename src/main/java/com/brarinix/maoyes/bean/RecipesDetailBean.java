/*
 * Adds a RecipesDetail payload in data to BaseBean; data is null until set.
 */
package com.brarinix.maoyes.bean;

public class RecipesDetailBean extends BaseBean {
    private RecipesDetail data;

    public RecipesDetail getData() {
        return data;
    }

    public void setData(RecipesDetail data) {
        this.data = data;
    }
}
