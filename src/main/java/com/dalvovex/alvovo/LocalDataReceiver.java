/*
 * Broadcast receiver bound to one SplashActivity. On its first broadcast it marks local data as
 * updated and passes control back to the activity's onAuthenticated.
 */
package com.dalvovex.alvovo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LocalDataReceiver extends BroadcastReceiver {
    final SplashActivity activity;

    LocalDataReceiver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fires once: the flag is set and the receiver unregisters itself before onAuthenticated
        // runs.
        activity.localDataUpdated = true;
        // This receiver must be registered on this same activity, since unregisterReceiver throws
        // IllegalArgumentException for a receiver it does not hold.
        activity.unregisterReceiver(this);
        activity.onAuthenticated();
    }
}
