package com.alvovo.ui;

import com.alvovo.models.Recipe;

/**
 * Implemented by the activity hosting RecipeVideosFragment, which picks it up in onAttach.
 */
public interface RecipeListener2{
    void onRecipesEmpty();
    void onRecipeChanged(Recipe recipe);
    void onRecipeSelected(Recipe recipe);
}
