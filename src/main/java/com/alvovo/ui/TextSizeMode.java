/*
 * Passed to FontToolsFragment.newInstance to pick how sizes change.
 */
package com.alvovo.ui;

/**
 * How the text tools change the size: Incremental steps it up and down.
 */
public enum TextSizeMode {
    Incremental
}
