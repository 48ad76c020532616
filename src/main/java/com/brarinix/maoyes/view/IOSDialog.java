package com.brarinix.maoyes.view;

/**
 * Has no members and carries no state or behaviour of its own.
 */
public class IOSDialog {
}
