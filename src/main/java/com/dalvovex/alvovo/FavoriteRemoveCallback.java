/*
 * Reacts to the server's answer after a favourite is removed. On success the recipe is unmarked,
 * both caches take the change, and the button's drawable, which must be a TransitionDrawable, runs
 * its transition backwards. On failure only the error shows and the flag stays as it was.
 */
package com.dalvovex.alvovo;

import android.graphics.drawable.TransitionDrawable;

import com.belbelia.api.ApiResult;
import com.alvovo.auth.ResponseSink;
import com.alvovo.ui.RecipeCache;

/**
 * Handles the response to removing a favourite.
 */
class FavoriteRemoveCallback implements ResponseSink {
    final RecipeDetailsActivity activity;

    FavoriteRemoveCallback(RecipeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResult response) {
        // Responses that arrive after the activity pauses are ignored.
        if (activity.resumed) {
            if (response.isSuccessful()) {
                // Here the flag changes only after the server confirms, so both caches receive the
                // unmarked recipe.
                activity.recipe.setFavorite(false);
                // Both the static cache and the activity's cache are updated, and the icon fades
                // back over 500 ms.
                RecipeCache.updateFavorite(activity.recipe);
                activity.recipeCache.updateFavorite(activity.recipe);
                ((TransitionDrawable) activity.favoriteButton.getDrawable())
                        .reverseTransition(500);
            } else {
                activity.showError(response.getErrorMessage());
            }
        }
    }
}
