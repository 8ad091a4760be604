/*
 * Turns ScrollView's onScrollChanged calls into start, position and stop events for one listener.
 * The first change after idle sends SCROLLING and onScrollStarted, and every change sends the new
 * y. Each change also reposts stopCheck, so the check runs only after STOP_DELAY_MS without a
 * change; it then sends IDLE and onScrollStopped.
 */
package com.alvovo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position to one ScrollListener. A scroll counts as
 * stopped when no change has come for STOP_DELAY_MS.
 */
public class ObservableScrollView extends ScrollView {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SCROLLING = 1;
    static final long STOP_DELAY_MS = 100;

    private ScrollListener listener;
    /**
     * True from the first change until the stop callback; it keeps the start events from repeating
     * on every change.
     */
    boolean scrolling = false;
    private final Runnable stopCheck = new ScrollStopRunnable(this);

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener nothing is tracked and no stop check is posted, so scrolling stays
        // false.
        if (listener == null) {
            return;
        }
        if (!scrolling) {
            scrolling = true;
            listener.onScrollStateChanged(SCROLL_STATE_SCROLLING);
            listener.onScrollStarted();
        }
        listener.onScrollChanged(t);
        // Removing before posting keeps at most one pending check. For example, changes at 0, 40
        // and 80 ms give one stop event at 180 ms.
        removeCallbacks(stopCheck);
        postDelayed(stopCheck, STOP_DELAY_MS);
    }

    void onScrollStopped() {
        scrolling = false;
        if (listener != null) {
            listener.onScrollStateChanged(SCROLL_STATE_IDLE);
            listener.onScrollStopped();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending check, so no stop event reaches the listener after the view leaves the
        // window.
        removeCallbacks(stopCheck);
        super.onDetachedFromWindow();
    }
}
