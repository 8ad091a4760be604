/*
 * Callback that ViewWithMeasureListener calls at the end of each onLayout pass, not during
 * measurement.
 */
package com.dalvovex.alvovo.views;

public interface OnMeasureListener {
    void onLayoutPerformed();
}
