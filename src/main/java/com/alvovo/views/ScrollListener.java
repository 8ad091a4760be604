/*
 * Receives ObservableScrollView's events. onScrollStateChanged and onScrollStarted come once when
 * a scroll begins, onScrollChanged comes on each change, and the idle state and onScrollStopped
 * come after the stop delay.
 */
package com.alvovo.views;

/**
 * Told about the scrolling of an ObservableScrollView. Each screen overrides only the calls it
 * needs; the others do nothing.
 */
public interface ScrollListener {

    /** The new vertical scroll position, on every change. */
    default void onScrollChanged(int y) {
    }

    /** ObservableScrollView.SCROLL_STATE_IDLE or SCROLL_STATE_SCROLLING. */
    default void onScrollStateChanged(int newState) {
    }

    default void onScrollStarted() {
    }

    default void onScrollStopped() {
    }
}
