package com.alvovo.ui;

import com.alvovo.models.Image;
import com.alvovo.models.Recipe;
import com.alvovo.models.RecipeStep;

/**
 * Receives the image, or the step timer, chosen for the recipe returned by getRecipe.
 */
public interface RecipeImageListener {
	void onImageSelected(Image image);

	Recipe getRecipe();

	/** Opens the cooking timer for the step's time. */
	void onTimerSelected(RecipeStep step);
}
