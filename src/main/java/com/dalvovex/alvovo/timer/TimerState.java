/*
 * Display modes of the timer: minimized, expanded, or triggered.
 */
package com.dalvovex.alvovo.timer;

public enum TimerState {
    minimize, full, triggered
}
