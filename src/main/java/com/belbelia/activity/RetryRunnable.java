/*
 * Runnable posted by PlayServicesActivity's backoff that asks the registrar to register the
 * activity again.
 */
package com.belbelia.activity;

class RetryRunnable implements Runnable {

    final PlayServicesActivity activity;

    RetryRunnable(PlayServicesActivity base) {
        activity = base;
    }

    @Override
    public void run() {
        activity.gcmRegistrar.register(activity.activity);
    }
}
