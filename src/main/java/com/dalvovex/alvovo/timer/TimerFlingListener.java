/*
 * Turns vertical flings into an animated expand when upward and an animated minimize when
 * downward. A fling counts when it travels more than 120 pixels on an axis at more than 200 pixels
 * per second on that axis.
 */
package com.dalvovex.alvovo.timer;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TimerFlingListener extends GestureDetector.SimpleOnGestureListener {


    final TimerFragment fragment;
    TimerFlingListener(TimerFragment fragment){
        this.fragment = fragment;
    }
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,
                                   float velocityX, float velocityY) {
                // Horizontal checks come first, so a fling 150 px left and 300 px up, both fast
                // enough, takes a horizontal branch and does nothing.
                if (e1.getX() - e2.getX() > 120.0f
                        && Math.abs(velocityX) > 200.0f) {
                    // right to left swipe
                } else if (e2.getX() - e1.getX() > 120.0f
                        && Math.abs(velocityX) > 200.0f) {
                    // left to right swipe
                } else if (e1.getY() - e2.getY() > 120.0f
                        && Math.abs(velocityY) > 200.0f) {
                    // bottom to top swipe
                    fragment.expand(true);
                } else if (e2.getY() - e1.getY() > 120.0f
                        && Math.abs(velocityY) > 200.0f) {
                    // top to bottom swipe
                    fragment.minimize(true);
                }
                // The fling is reported as consumed even when no branch acted.
                return true;
            }
}
