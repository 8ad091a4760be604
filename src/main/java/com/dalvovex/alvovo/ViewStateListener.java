/*
 * Refreshes the home screen's layout when scrolling starts and again when it stops; raw scroll
 * state changes do nothing.
 */
package com.dalvovex.alvovo;

import com.alvovo.views.ScrollListener;

class ViewStateListener implements ScrollListener {

    final RamadanHomeActivity activity;

    ViewStateListener(RamadanHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(int newState) {
    }

    @Override
    public void onScrollStarted() {
        activity.refreshLayout();
    }

    @Override
    public void onScrollStopped() {
        activity.refreshLayout();
    }
}
