/*
 * First step of syncing the fallback favourites in UpdateLocalRecipes. Loaded recipes go to
 * SaveRecipesTask, and its FallbackFavoritesSaveListener finishes the step. Either way startSync
 * runs again, and favoritesFallbackSynced is always set before that call.
 */
package com.dalvovex.alvovo;

import com.alvovo.models.Recipe;
import com.alvovo.storage.RecipesCallback;

import java.util.List;

/*package*/ class FallbackFavoritesLoadListener implements RecipesCallback {

    final UpdateLocalRecipes activity;

    FallbackFavoritesLoadListener(UpdateLocalRecipes activity) {
        this.activity = activity;
    }

    /**
     * On success the recipes are saved. On failure favoritesFallbackSynced is cleared and startSync carries
     * on without saving.
     */
    @Override
    public void onResult(List<Recipe> recipes, Exception error) {

        if (error == null) {

            new SaveRecipesTask(activity, recipes, new FallbackFavoritesSaveListener(this)).execute();
        }
        else {

            activity.favoritesFallbackSynced = false;
            activity.startSync();
        }
    }
}
