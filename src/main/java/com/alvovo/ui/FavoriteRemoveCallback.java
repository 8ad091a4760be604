/*
 * Applies the result of a remove-from-favorites request to the shared Recipe and to the owner
 * fragment's adapter. The owner's favoritesOnly flag chooses between removing the row and
 * revealing it.
 */
package com.alvovo.ui;

import android.view.View;

import com.belbelia.api.ApiResult;
import com.alvovo.auth.ResponseSink;
import com.alvovo.models.Recipe;

/**
 * Handles the response to removing a recipe from the recipe box.
 */
class FavoriteRemoveCallback implements ResponseSink {

	final RecipeListFragment owner;

	final Recipe recipe;
	final View view;

	FavoriteRemoveCallback(RecipeListFragment owner, Recipe recipe,
			View view) {
		super();
		this.owner = owner;
		this.recipe = recipe;
		this.view = view;
	}

	@Override
	public void onResponse(ApiResult result) {
		// If the fragment is detached, nothing changes, not even the favorite flag.
		if (owner.getActivity() == null) {

			return;
		}

		if (!result.isSuccessful()) {
			// On failure the recipe stays marked as a favorite.
			recipe.setFavorite(true);
			return;
		}

		// Only a successful response clears the flag and passes the recipe to
		// RecipeCache.updateFavorite.
		recipe.setFavorite(false);
		RecipeCache.updateFavorite(recipe);

		// In favorites-only mode the row is removed instead of revealed.
		if (owner.favoritesOnly) {
			owner.adapter.remove(recipe);
		} else {
			owner.adapter.revealIfSame(view, recipe, false);
		}

	}
}
