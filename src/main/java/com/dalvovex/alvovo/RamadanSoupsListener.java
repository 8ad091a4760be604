package com.dalvovex.alvovo;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Recipe;
import com.alvovo.ui.RecipeListener;

/**
 * Handles events from the home screen's soups section: recipe clicks, retry and opening the full
 * list.
 */
class RamadanSoupsListener implements RecipeListener {
    final RamadanHomeActivity activity;

    RamadanSoupsListener(RamadanHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Invoked when a recipe is clicked.
     *
     * @param recipe The clicked recipe.
     */
    @Override
    public void onRecipeClick(Recipe recipe) {
        // The details screen opens from the callback's onClose(), not directly from this click.
        activity.showInterstitial(new SoupsRecipeOpenHandler(this, recipe));
    }

    /** Invoked when a retry data fetch is invoked. */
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

    /** Opens the full soups list. */
    @Override
    public void onMoreClick() {
        SoupsRecipesList.start(activity);
    }
}
