/*
 * Connects the timer screen to TimerService. On connect it stores the service, stops any ringing
 * and vibration, and attaches the screen's tick listener. When a countdown is running, it hides
 * the value inputs and shows switcher child 0 if paused or child 1 if ticking. On disconnect it
 * clears the reference and the bound flag.
 */
package com.dalvovex.alvovo;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;

class TimerServiceConnection implements ServiceConnection {
    final TimerActivity activity;

    TimerServiceConnection(TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.timerService = ((CountdownBinder) service).getTimer();
        activity.bound = true;
        activity.timerService.stopRingtone();
        activity.timerService.stopVibration();
        activity.timerService.setListener(activity.timerListener);
        if (TimerService.isRunning()) {
            activity.linValues.setVisibility(View.INVISIBLE);
            if (activity.timerService.isPaused()) {
                activity.resumeSwitcher.setDisplayedChild(0);
            } else {
                activity.resumeSwitcher.setDisplayedChild(1);
            }
            // The time is pushed at once, because a paused timer posts no ticks and the display
            // would otherwise stay stale.
            activity.timerService.notifyListener();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.timerService = null;
        activity.bound = false;
    }
}
