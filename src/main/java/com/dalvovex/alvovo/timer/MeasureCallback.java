/*
 * Places the timer once, after the down view's layout. It removes itself, then expands and
 * triggers when duration is zero, and otherwise minimizes without animation.
 */
package com.dalvovex.alvovo.timer;

import com.dalvovex.alvovo.views.OnMeasureListener;

class MeasureCallback implements OnMeasureListener {

    final TimerFragment fragment;

    MeasureCallback(TimerFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onLayoutPerformed() {
        fragment.downView.setOnMeasureListener(null);
        if (fragment.duration == 0){
        fragment.expand(false);
        fragment.trigger();
    }else{
        fragment.minimize(false);
    }
    }
};
