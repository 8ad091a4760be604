/*
 * Makes QuestionsFragment's loading view visible; the fragment posts it with a 3-second delay and
 * cancels it when results arrive.
 */
package com.alvovo.ui;

import android.view.View;

class ShowLoadingRunnable implements Runnable {
    final QuestionsFragment fragment;

    ShowLoadingRunnable(QuestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.VISIBLE);
        }
    }
}
