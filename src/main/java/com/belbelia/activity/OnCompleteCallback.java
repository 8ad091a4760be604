/*
 * Hook PlayServicesActivity calls when sign-in still has to happen.
 */
package com.belbelia.activity;

public interface OnCompleteCallback {
    void onComplete();
}
