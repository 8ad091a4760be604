package com.dalvovex.alvovo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SplashReceiver extends BroadcastReceiver {
    final SplashActivity activity;

    SplashReceiver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fires once: the flag is set and the receiver unregisters itself before onAuthenticated
        // runs.
        activity.timeoutReached = true;
        activity.unregisterReceiver(this);
        activity.onAuthenticated();
    }
}
