package com.dalvovex.alvovo;

class RecipesRefreshRunnable implements Runnable {
    final RecipesListActivity activity;

    RecipesRefreshRunnable(RecipesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reloads the list only while the list screen is resumed.
        if (activity.resumed) {
            activity.reloadList();
        }
    }
}
