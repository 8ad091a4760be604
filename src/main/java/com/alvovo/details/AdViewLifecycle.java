/*
 * Adapts a RefreshableAdView to the AdController lifecycle: the constructor rejects any other view
 * type with IllegalArgumentException, and start, stop and refresh pass straight through to the
 * view, while prepare does nothing.
 */
package com.alvovo.details;

import android.view.View;

import com.alvovo.views.RefreshableAdView;

public class AdViewLifecycle extends AdController {

    private RefreshableAdView view;

    public AdViewLifecycle(View view) {
        if (!(view instanceof RefreshableAdView)) {
            throw new IllegalArgumentException("View must be of type RefreshableAdView");
        }
        this.view = (RefreshableAdView) view;
    }

    @Override
    public void prepare() {
        // nothing to prepare here
    }

    @Override
    public void start() {
        view.start();
    }

    @Override
    public void stop() {
        view.stop();
    }

    @Override
    public void refresh() {
        view.refresh();
    }
}
