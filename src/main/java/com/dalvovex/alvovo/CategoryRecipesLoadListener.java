package com.dalvovex.alvovo;

import com.alvovo.models.Recipe;
import com.alvovo.storage.RecipesCallback;

import java.util.List;

/*package*/ class CategoryRecipesLoadListener implements RecipesCallback {

    final UpdateLocalRecipes activity;

    CategoryRecipesLoadListener(UpdateLocalRecipes activity) {
        this.activity = activity;
    }

    /**
     * On success the recipes are saved. On failure recipesSynced is cleared and startSync carries
     * on without saving.
     */
    @Override
    public void onResult(List<Recipe> recipes, Exception error) {

        if (error == null) {

            new SaveRecipesTask(activity, recipes, new CategoryRecipesSaveListener(this)).execute();
        }
        else {

            activity.recipesSynced = false;
            activity.startSync();
        }
    }
}
