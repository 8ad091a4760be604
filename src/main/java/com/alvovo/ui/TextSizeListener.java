/*
 * FontToolsFragment calls every registered implementer after each size change.
 */
package com.alvovo.ui;

/**
 * Receives the text size chosen in the text tools, in pixels.
 */
public interface TextSizeListener {
    void setTextSize(float size);
}
