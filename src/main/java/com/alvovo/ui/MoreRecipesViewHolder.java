/*
 * Extends RecipeViewHolder for the strip's last "more" item; RecipePagerAdapter never binds a
 * recipe to it, and its overridden tap calls onMoreClick instead of onRecipeClick.
 */
package com.alvovo.ui;

import android.view.View;

class MoreRecipesViewHolder extends RecipeViewHolder implements
		View.OnClickListener {

	final RecipePagerFragment owner;

	public MoreRecipesViewHolder(final RecipePagerFragment owner, View view) {
		super(owner, view);
		this.owner = owner;

		view.setOnClickListener(this);
	}

	/**
	 * A tap anywhere on the item calls onMoreClick, but only when a listener is set.
	 */
	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onMoreClick();
		}
	}

}
