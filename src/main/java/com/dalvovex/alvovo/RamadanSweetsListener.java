package com.dalvovex.alvovo;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Recipe;
import com.alvovo.ui.RecipeListener;

/**
 * Handles events from the home screen's sweets section: recipe clicks, retry and opening the full
 * list.
 */
class RamadanSweetsListener implements RecipeListener {
    final RamadanHomeActivity activity;

    RamadanSweetsListener(RamadanHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecipeClick(Recipe recipe) {
        // The details screen opens from the callback's onClose(), not directly from this click.
        activity.showInterstitial(new SweetsRecipeOpenHandler(this, recipe));
    }

    @Override
    public void onRetry() {
        // Deliver the cached data again if present, otherwise load it.
        if (activity.dataManager.hasData()) {
            // Cached lists are delivered again with ApiResult.stubInstance in place of a server
            // result.
            activity.dataListener.onRecipeBundle(activity.dataManager.getFeaturedRecipes(), activity.dataManager.getIftarRecipes(),
                    activity.dataManager.getSuhurRecipes(), activity.dataManager.getSoupsRecipes(),
                    activity.dataManager.getSweetsRecipes(), activity.dataManager.getTips(), ApiResult.stubInstance);
        } else {
            activity.dataManager.register();
        }
    }

    /** Opens the full sweets list. */
    @Override
    public void onMoreClick() {
        SweetsRecipesList.start(activity);
    }
}
