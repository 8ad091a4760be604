/*
 * Handles the server reply after RecipeListFragment asks to add a recipe to the recipe box, having
 * already marked the recipe as favorite. A failed reply sets the flag back to false. A successful
 * one records the recipe in RecipeCache so that lists can pick up the change on resume. When the
 * host activity implements RecipeFavoriteHost, the tapped view is hidden, a new icon is added to
 * the activity's content frame, and both ends are handed to the adapter before revealIfSame runs.
 */
package com.alvovo.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.drawable.LayoutIds;
import com.belbelia.api.ApiResult;
import com.alvovo.auth.ResponseCallback;
import com.alvovo.models.Recipe;

class FavoriteAddCallback implements ResponseCallback {

	final RecipeListFragment owner;

	final Recipe recipe;
	final View view;

	FavoriteAddCallback(RecipeListFragment owner, Recipe recipe,
			View view) {
		super();
		this.owner = owner;
		this.recipe = recipe;
		this.view = view;
	}

	@Override
	public void onResponse(ApiResult result) {
		// A reply that arrives after the fragment is detached is dropped.
		if (owner.getActivity() == null) {
			return;
		}

		if (!result.isSuccessful()) {
			recipe.setFavorite(false);
			return;
		}

		RecipeCache.updateFavorite(recipe);

		View flyToView = null;
		if (owner.getActivity() instanceof RecipeFavoriteHost) {
			RecipeFavoriteHost host = (RecipeFavoriteHost) owner.getActivity();
			flyToView = host.getFavoriteIcon();
			host.onFavoriteAdded();

			view.getLocationInWindow(new int[2]);
			view.setVisibility(View.GONE);

			FrameLayout contentView = (FrameLayout) owner.getActivity()
					.findViewById(android.R.id.content);

			View flyIcon = LayoutInflater.from(owner.getActivity()).inflate(
					LayoutIds.view_fav_icon, null);

			flyIcon.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT));
			contentView.addView(flyIcon);

			owner.adapter.setRevealViews(flyToView, flyIcon);
		}

		owner.adapter.revealIfSame(view, recipe, flyToView != null);
	}
}
