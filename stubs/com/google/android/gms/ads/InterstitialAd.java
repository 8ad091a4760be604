// Stand-in for the Google Mobile Ads SDK's InterstitialAd: there is no ad network, so an ad never loads and callers take their "no ad" path.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        // Can be set again here, whereas the SDK throws IllegalStateException on a second call.
        this.adUnitId = adUnitId;
    }

    /** An ad that never loads never closes, so the listener is never called. */
    public void setAdListener(AdListener listener) {
    }

    /** Nothing is fetched: no ad network is reachable, so the ad stays unloaded. */
    public void loadAd(AdRequest request) {
        Log.i("InterstitialAd", "no ad network; ad unit " + adUnitId + " stays unloaded");
    }

    public boolean isLoaded() {
        return false;
    }

    /** An unloaded interstitial shows nothing. */
    public void show() {
        Log.w("InterstitialAd", "show() called before an ad was loaded");
    }
}
