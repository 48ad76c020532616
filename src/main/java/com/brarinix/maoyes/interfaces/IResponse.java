/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.brarinix.maoyes.interfaces;

public interface IResponse {

}
