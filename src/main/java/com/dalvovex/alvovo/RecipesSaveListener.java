package com.dalvovex.alvovo;

/*package*/ class RecipesSaveListener implements SaveResultCallback {

    final RecipesLoadListener parent;

     RecipesSaveListener(RecipesLoadListener parent) {
        this.parent = parent;
    }

    /**
     * Deletes the legacy favorites file only after a successful save, then records the outcome and
     * resumes startSync.
     */
    @Override
    public void onResult(boolean result) {

        if (result) {
            parent.activity.favoritesSyncer.clear();
        }

        parent.activity.favoritesSynced = result;
        parent.activity.startSync();
    }
}
