/*
 * Ad listener that, when an interstitial closes, starts loading the next one on the activity and
 * then runs the caller's callback.
 */
package com.alvovo.details;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {
    final BaseActivity activity;
    final AdCloseCallback callback;

    InterstitialCloseListener(BaseActivity activity, AdCloseCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        activity.requestNewInterstitial();
        callback.onClose();
    }
}
