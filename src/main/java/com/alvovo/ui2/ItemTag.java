/*
 * Holds one mutable int position, with no behaviour of its own.
 */
package com.alvovo.ui2;

public class ItemTag {
    public int position;
}
