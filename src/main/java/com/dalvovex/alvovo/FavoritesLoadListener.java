/*
 * First step of syncing favourites in UpdateLocalRecipes, in the same way as
 * FallbackFavoritesLoadListener. Loaded recipes are handed to SaveRecipesTask with a
 * FavoritesSaveListener, which continues the sync.
 */
package com.dalvovex.alvovo;

import com.alvovo.models.Recipe;
import com.alvovo.storage.RecipesCallback;

import java.util.List;

/*package*/ class FavoritesLoadListener implements RecipesCallback {

    final UpdateLocalRecipes activity;

    FavoritesLoadListener(UpdateLocalRecipes activity) {
        this.activity = activity;
    }

    /**
     * On success the fetched recipes are saved. On failure favorites are marked unsynced and
     * startSync carries on without saving.
     */
    @Override
    public void onResult(List<Recipe> recipes, Exception error) {

        if (error == null) {
            new SaveRecipesTask(activity, recipes, new FavoritesSaveListener(this)).execute();
        }
        else {

            // Setting the flag before startSync lets the next sync step see this failure.
            activity.favoritesSynced = false;
            activity.startSync();
        }
    }
}
