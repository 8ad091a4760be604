/*
 * Acts as the shared row click handler: it reads the position that CategoryAdapter stored as the
 * view tag, fetches that category and passes it to the owner's CategoryListener, or does nothing
 * when none is attached.
 */
package com.alvovo.ui;

import android.view.View;

import com.alvovo.models.RecipeCategory;

class CategoryClickListener implements View.OnClickListener {

	final RecipeCategoriesFragment owner;

	CategoryClickListener(RecipeCategoriesFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		int position = (Integer) view.getTag();

		RecipeCategory category = owner.categories.get(position);

		if (owner.listener != null) {
			owner.listener.onCategorySelected(category);
		}
	}
}
