/*
 * Reacts to the server's answer after a favourite is added on RecipeDetailsActivity. Success
 * passes the recipe to both caches and plays the favourite animation; failure shows the server's
 * message and resets the flag.
 */
package com.dalvovex.alvovo;

import com.belbelia.api.ApiResult;
import com.alvovo.auth.ResponseCallback;
import com.alvovo.ui.RecipeCache;

/**
 * Handles the response to saving a favourite.
 */
class FavoriteAddCallback implements ResponseCallback {
    final RecipeDetailsActivity activity;

    FavoriteAddCallback(RecipeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResult response) {
        // Responses that arrive after the activity pauses are ignored.
        if (activity.resumed) {
            if (response.isSuccessful()) {
                // This path does not set the favourite flag. Success stores the recipe as it
                // stands in the static cache and in the activity's cache.
                RecipeCache.updateFavorite(activity.recipe);
                activity.recipeCache.updateFavorite(activity.recipe);
                activity.animateFavorite();
            } else {
                activity.showError(response.getErrorMessage());
                // On failure the local favourite flag rolls back to false after the error shows.
                activity.recipe.setFavorite(false);
            }
        }
    }
}
