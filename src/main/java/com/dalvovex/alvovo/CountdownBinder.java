/*
 * Binder that returns the TimerService it was built with, through getTimer().
 */
package com.dalvovex.alvovo;

import android.os.Binder;

public class CountdownBinder extends Binder {

    final TimerService timer;

    public CountdownBinder(TimerService timer) {
        this.timer = timer;
    }

    public TimerService getTimer() {
        return timer;
    }
}
