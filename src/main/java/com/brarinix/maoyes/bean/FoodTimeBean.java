/*
 * Empty class declaring no fields, methods or constructors of its own.
 */
package com.brarinix.maoyes.bean;

public class FoodTimeBean {
}
