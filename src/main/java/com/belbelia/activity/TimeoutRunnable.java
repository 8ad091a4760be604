/*
 * Fired after the retry delay: if services are missing and timeout retry is on, it calls
 * onTimeout; otherwise it marks the delay elapsed and authenticates when canProceed is set.
 */
package com.belbelia.activity;

import com.belbelia.AppConfig;

class TimeoutRunnable implements Runnable {

    final PlayServicesActivity activity;

    TimeoutRunnable(PlayServicesActivity base) {
        activity = base;
    }

    @Override
    public void run() {
        if (!activity.playServicesReady && AppConfig.shouldRetryOnTimeout()) {
            activity.onTimeout();
        } else {
            activity.delayElapsed = true;

            if (activity.canProceed) {
                activity.onAuthenticated();
            }
        }
    }
}
