/*
 * Deferred action for a recipe picked from the sweets row. It keeps the recipe and the listener
 * that created it, and starts RecipeDetailsActivity for that recipe from the listener's activity
 * when onClose is called.
 */
package com.dalvovex.alvovo;

import com.alvovo.details.AdCloseCallback;
import com.alvovo.models.Recipe;

/**
 * Opens the clicked recipe's details on the home activity when onClose() is called after the
 * interstitial.
 */
class SweetsRecipeOpenHandler implements AdCloseCallback {
    final Recipe recipe;
    final RamadanSweetsListener parent;

    SweetsRecipeOpenHandler(RamadanSweetsListener parent, Recipe recipe) {
        this.parent = parent;
        this.recipe = recipe;
    }

    @Override
    public void onClose() {
        RecipeDetailsActivity.start(parent.activity, recipe);
    }
}
