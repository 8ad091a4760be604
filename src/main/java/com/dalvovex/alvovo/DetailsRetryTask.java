package com.dalvovex.alvovo;

class DetailsRetryTask implements Runnable {
    final RecipeDetailsActivity activity;

    DetailsRetryTask(RecipeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // An IllegalStateException from initFragments is swallowed, so the task then does nothing.
        try {
            activity.initFragments();
        } catch (IllegalStateException e) {
            // skip
        }
    }
}
