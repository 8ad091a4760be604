/*
 * Handles Suhur list events on the Ramadan home screen. A recipe click first shows an
 * interstitial, and the recipe opens only after the ad closes. Retry replays cached data through
 * the activity's bundle listener, or registers with the data manager when nothing is cached yet.
 * More opens the full Suhur list.
 */
package com.dalvovex.alvovo;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Recipe;
import com.alvovo.ui.RecipeListener;

/*package*/ class RamadanHomeSuhurListener implements RecipeListener {

    final RamadanHomeActivity activity;

    RamadanHomeSuhurListener(RamadanHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecipeClick(Recipe recipe) {
        activity.showInterstitial(new SuhurRecipeOpenHandler(this, recipe));
    }

    @Override
    public void onRetry() {

        if (activity.dataManager.hasData()) {

            // Reuses the normal bundle path, so every ready fragment is refreshed, with a stub
            // result in place of a live API result.
            activity.dataListener.onRecipeBundle(activity.dataManager.getFeaturedRecipes(), activity.dataManager.getIftarRecipes(), activity.dataManager.getSuhurRecipes(), activity.dataManager.getSoupsRecipes(), activity.dataManager.getSweetsRecipes(), activity.dataManager.getTips(), ApiResult.stubInstance);
        }
        else {
            activity.dataManager.register();
        }
    }

    @Override
    public void onMoreClick() {
        SuhurRecipesList.start(activity);
    }
}
