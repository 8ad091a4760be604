/*
 * Updates the timer screen on each tick. Zero or less resets the timer view, shows the value
 * inputs again and switches to child 0.
 */
package com.dalvovex.alvovo;

import android.view.View;

class TimerTickListener implements TickListener {
    final TimerActivity activity;

    TimerTickListener(TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long timerMillis) {
        if (timerMillis > 0) {
            // The parts are fractional and left unrounded; for example, 90,000 ms gives 30
            // seconds, 1.5 minutes and 0.025 hours.
            float seconds = timerMillis / 1000.0f % 60.0f;
            float minutes = timerMillis / 60000.0f % 60.0f;
            float hours = (float) timerMillis / 3600000.0f;
            activity.timerView.setTime(hours, minutes, seconds);
        } else {
            activity.resumeSwitcher.setDisplayedChild(0);
            activity.linValues.setVisibility(View.VISIBLE);
            activity.timerView.reset();
        }
    }
}
