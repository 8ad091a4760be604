/*
 * Runs when the interstitial ad closes, and then opens the details screen for the chosen Iftar
 * recipe.
 */
package com.dalvovex.alvovo;

import com.alvovo.details.AdCloseCallback;
import com.alvovo.models.Recipe;

/*package*/ class IftarRecipeOpenHandler implements AdCloseCallback {

    final RamadanHomeIftarListener parent;
    final Recipe recipe;

    IftarRecipeOpenHandler(RamadanHomeIftarListener parent, Recipe recipe) {

        this.parent = parent;
        this.recipe = recipe;
    }

    @Override
    public void onClose() {
        // The context comes from the parent listener's Ramadan home activity.
        RecipeDetailsActivity.start(parent.activity, recipe);
    }
}
