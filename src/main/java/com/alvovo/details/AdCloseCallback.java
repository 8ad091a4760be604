/*
 * Callback run once an interstitial ad closes or is skipped.
 */
package com.alvovo.details;

public interface AdCloseCallback {
    public void onClose();
}
