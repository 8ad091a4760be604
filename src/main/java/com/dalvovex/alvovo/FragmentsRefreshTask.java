/*
 * Runnable that asks the given RecipeDetailsActivity to rebuild its fragments each time it runs.
 */
package com.dalvovex.alvovo;

class FragmentsRefreshTask implements Runnable {
    /**
     * Set once by the constructor; run() reaches initFragments only through this reference.
     */
    final RecipeDetailsActivity activity;

    FragmentsRefreshTask(RecipeDetailsActivity activity) {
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
