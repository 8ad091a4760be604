// Stand-in for the Google Mobile Ads SDK's AdListener: the callbacks an interstitial reports to.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdClosed; the SDK has more.
     */
    public void onAdClosed() {
    }
}
