/*
 * Implemented by an activity that wants category taps; RecipeCategoriesFragment takes it in
 * onAttach.
 */
package com.alvovo.ui;

import com.alvovo.models.RecipeCategory;

public interface CategoryListener {
	void onCategorySelected(RecipeCategory category);

}
