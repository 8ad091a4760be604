/*
 * Maps one banner view's init, resume, pause and destroy callbacks onto the prepare, start and
 * stop steps of AdViewLifecycle.
 */
package com.dalvovex.alvovo.core;

import android.view.View;

import com.alvovo.details.AdViewLifecycle;

/**
 * Drives the details screen's banner through the activity lifecycle: shown while resumed, stopped
 * on pause and destroy.
 */
public class RefreshableAdController extends AdViewLifecycle {

    public RefreshableAdController(View adView) {
        super(adView);
    }

    public void onInit() {
        prepare();
    }

    public void onResume() {
        start();
    }

    public void onPause() {
        stop();
    }

    /**
     * Same stop as onPause, so a pause followed by destroy calls stop twice.
     */
    public void onDestroy() {
        stop();
    }
}
