/*
 * Categories callback whose handler has an empty body, so category responses change no state in
 * the store it holds.
 */
package com.alvovo.startup;

import com.belbelia.api.ApiResult;
import com.alvovo.auth.RecipeCategoriesCallback;
import com.alvovo.models.RecipeCategory;

import java.util.List;

class EmptyCategoryListener implements RecipeCategoriesCallback {

    final RecipeStartupStore store;
    EmptyCategoryListener(RecipeStartupStore store) {
        this.store = store;
    }

    @Override
    public void onRecipeCategories(List<RecipeCategory> categories, ApiResult result) {
    }
}
