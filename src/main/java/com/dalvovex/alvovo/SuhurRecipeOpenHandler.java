/*
 * Opens the details screen for the chosen Suhur recipe once the interstitial ad closes.
 */
package com.dalvovex.alvovo;

import com.alvovo.details.AdCloseCallback;
import com.alvovo.models.Recipe;

/*package*/ class SuhurRecipeOpenHandler implements AdCloseCallback {

    final RamadanHomeSuhurListener parent;
    final Recipe recipe;

    SuhurRecipeOpenHandler(RamadanHomeSuhurListener parent, Recipe recipe) {

        this.parent = parent;
        this.recipe = recipe;
    }

    @Override
    public void onClose() {
        RecipeDetailsActivity.start(parent.activity, recipe);
    }
}
