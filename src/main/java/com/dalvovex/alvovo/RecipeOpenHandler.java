/*
 * Opens the details screen for the chosen recipe once the interstitial ad closes.
 */
package com.dalvovex.alvovo;

import com.alvovo.details.AdCloseCallback;
import com.alvovo.models.Recipe;

/*package*/ class RecipeOpenHandler implements AdCloseCallback {

    final RecipesListBaseActivity activity;
    final Recipe recipe;

    RecipeOpenHandler(RecipesListBaseActivity activity, Recipe recipe) {

        this.activity = activity;
        this.recipe = recipe;
    }

    @Override
    public void onClose() {
        RecipeDetailsActivity.start(activity, recipe);
    }
}
