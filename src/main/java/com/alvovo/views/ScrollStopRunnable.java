/*
 * ObservableScrollView posts this with a delay. Running it calls back into the view, which sends
 * the idle state and the stop event.
 */
package com.alvovo.views;

/**
 * Runs when the scroll view has seen no change for its stop delay.
 */
class ScrollStopRunnable implements Runnable {
    final ObservableScrollView view;

    ScrollStopRunnable(ObservableScrollView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.onScrollStopped();
    }
}
