/*
 * Forwards the calling activity and the chosen recipe to RecipeDetailsActivity.start, which opens
 * the details screen.
 */
package com.dalvovex.alvovo.core;

import android.app.Activity;

import com.alvovo.models.Recipe;
import com.dalvovex.alvovo.RecipeDetailsActivity;

/**
 * Opens a recipe's details screen from a list.
 */
public class RecipeDetailsLauncher {

    public void launchRecipe(Activity activity, Recipe recipe) {
        RecipeDetailsActivity.start(activity, recipe);
    }
}
