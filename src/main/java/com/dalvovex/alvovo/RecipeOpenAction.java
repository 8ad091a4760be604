/*
 * Opens the recipe details screen for the chosen recipe once an ad is closed on the home screen,
 * keeping both until that callback fires.
 */
package com.dalvovex.alvovo;

import com.alvovo.details.AdCloseCallback;
import com.alvovo.models.Recipe;

class RecipeOpenAction implements AdCloseCallback {
    final RamadanHomeActivity activity;
    final Recipe recipe;

    RecipeOpenAction(RamadanHomeActivity activity, Recipe recipe) {
        this.activity = activity;
        this.recipe = recipe;
    }

    @Override
    public void onClose() {
        // after ads are closed
        RecipeDetailsActivity.start(activity, recipe);
    }
}
