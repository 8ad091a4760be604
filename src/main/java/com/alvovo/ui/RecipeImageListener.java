package com.alvovo.ui;

import com.alvovo.models.Image;
import com.alvovo.models.Recipe;

/**
 * Receives the image chosen for the recipe returned by getRecipe.
 */
public interface RecipeImageListener {
	void onImageSelected(Image i);

	Recipe getRecipe();
}
