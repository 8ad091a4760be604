package com.dalvovex.alvovo.timer;

/**
 * Callbacks for the activity hosting the timer fragment.
 */
public interface TimerCallbacks {

    /**
     * Called when the timer fragment is expanded.
     */
    void onExpanded(TimerFragment fragment);

    /**
     * Called when the timer fragment is minimized.
     */
    void onMinimized(TimerFragment fragment);

    /**
     * Called when the timer is reset.
     */
    void onReset(TimerFragment fragment);

}
