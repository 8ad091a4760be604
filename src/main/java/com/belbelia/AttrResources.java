/*
 * Gives library code the actionBarSize id from the app's R class as a constant.
 */
package com.belbelia;

/**
 * Attribute ids the library resolves from the theme.
 */
public final class AttrResources {
    public static final int actionBarSize = com.manalalalem.R.attr.actionBarSize;
}
