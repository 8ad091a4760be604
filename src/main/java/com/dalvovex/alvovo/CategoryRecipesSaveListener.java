package com.dalvovex.alvovo;

/*package*/ class CategoryRecipesSaveListener implements SaveResultCallback {

    final CategoryRecipesLoadListener parent;

     CategoryRecipesSaveListener(CategoryRecipesLoadListener parent) {
        this.parent = parent;
    }

    /**
     * Deletes the fallback legacy favorites file only after a successful save, then records the outcome
     * and resumes startSync.
     */
    @Override
    public void onResult(boolean result) {

        if (result) {
            parent.activity.favoritesFallbackSyncer.clear();
        }

        parent.activity.recipesSynced = result;
        parent.activity.startSync();
    }
}
