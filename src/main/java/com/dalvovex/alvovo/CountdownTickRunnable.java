package com.dalvovex.alvovo;

/*package*/ class CountdownTickRunnable implements Runnable {

    final TimerService timer;

    CountdownTickRunnable(TimerService timer) {
        this.timer = timer;
    }

    @Override
    public void run() {

        final long now = System.currentTimeMillis();

        // Charges the time since the last pass, then moves countedUntil to now, so no interval is
        // counted twice even when a pass runs late.
        TimerService.timerMillis -= now - timer.countedUntil;
        timer.countedUntil = now;

        // The notification refreshes at most once a second, while the listener gets every 30 ms
        // pass.
        if (now - timer.lastTick >= 1000L) {
            timer.lastTick = now;
            timer.showNotification();
        }

        if (timer.listener != null) {
            timer.listener.onTick(Math.max(0L, TimerService.timerMillis));
        }

        if (TimerService.timerMillis <= 0L) {
            timer.reset();
            timer.onTimerFinished();
            return;
        }

        timer.handler.postDelayed(this, 30L);
    }
}
