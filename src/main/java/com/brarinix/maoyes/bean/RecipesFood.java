/*
 * Holds one ingredient line of a recipe: the food name, its value text, the owning recipesCode and
 * an int orderValue.
 */
package com.brarinix.maoyes.bean;

public class RecipesFood {
    private String foodName;
    private String recipesCode;
    private String foodValue;
    /**
     * orderValue is an int that reads 0 until set, so several unset entries all share 0.
     */
    private int orderValue;

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getRecipesCode() {
        return recipesCode;
    }

    public void setRecipesCode(String recipesCode) {
        this.recipesCode = recipesCode;
    }

    public String getFoodValue() {
        return foodValue;
    }

    public void setFoodValue(String foodValue) {
        this.foodValue = foodValue;
    }

    public int getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(int orderValue) {
        this.orderValue = orderValue;
    }
}
