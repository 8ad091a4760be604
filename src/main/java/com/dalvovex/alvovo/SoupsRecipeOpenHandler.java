/*
 * Deferred action for a recipe picked from the soups row. It keeps the recipe and the listener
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
class SoupsRecipeOpenHandler implements AdCloseCallback {
    final Recipe recipe;
    final RamadanSoupsListener parent;

    SoupsRecipeOpenHandler(RamadanSoupsListener parent, Recipe recipe) {
        this.parent = parent;
        this.recipe = recipe;
    }

    @Override
    public void onClose() {
        RecipeDetailsActivity.start(parent.activity, recipe);
    }
}
