/*
 * Feeds every touch on the timer view to the gesture detector and returns its result. When it
 * returns false, the view's own touch handling, including its click listener, still runs.
 */
package com.dalvovex.alvovo.timer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class TimerTouchListener implements View.OnTouchListener {
    final GestureDetector detector;
    final TimerFragment fragment;
    TimerTouchListener(TimerFragment fragment, GestureDetector detector)
        {
            this.fragment = fragment;
            this.detector = detector;
        }
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
};
