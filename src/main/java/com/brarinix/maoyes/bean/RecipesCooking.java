/*
 * Holds one cooking step of a recipe: its description, its own code, the owning recipesCode, a
 * nested picture and the step value.
 */
package com.brarinix.maoyes.bean;

public class RecipesCooking {
    private String cookingDescription;
    private String cookingCode;
    private String recipesCode;
    /**
     * Stored by reference and null until set, so callers must check it before reading the picture.
     */
    private RecipesCookingPicture recipesCookingPicture;
    /**
     * cookingStep is a String, so ordering steps by it compares text: "10" sorts before "2".
     */
    private String cookingStep;

    public String getCookingDescription() {
        return cookingDescription;
    }

    public void setCookingDescription(String cookingDescription) {
        this.cookingDescription = cookingDescription;
    }

    public String getCookingCode() {
        return cookingCode;
    }

    public void setCookingCode(String cookingCode) {
        this.cookingCode = cookingCode;
    }

    public String getRecipesCode() {
        return recipesCode;
    }

    public void setRecipesCode(String recipesCode) {
        this.recipesCode = recipesCode;
    }

    public RecipesCookingPicture getRecipesCookingPicture() {
        return recipesCookingPicture;
    }

    public void setRecipesCookingPicture(RecipesCookingPicture recipesCookingPicture) {
        this.recipesCookingPicture = recipesCookingPicture;
    }

    public String getCookingStep() {
        return cookingStep;
    }

    public void setCookingStep(String cookingStep) {
        this.cookingStep = cookingStep;
    }
}
