package com.brarinix.maoyes.bean;

/**
 * The picture of one cooking step.
 */
public class RecipesCookingPicture extends Picture {
}
