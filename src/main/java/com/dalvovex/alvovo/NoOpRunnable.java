/*
 * Runnable whose run() does nothing; it only keeps its activity reference.
 */
package com.dalvovex.alvovo;

/*package*/ class NoOpRunnable implements Runnable {

    final ArticleDetailsActivity activity;

    NoOpRunnable(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Do nothing
    }
}
