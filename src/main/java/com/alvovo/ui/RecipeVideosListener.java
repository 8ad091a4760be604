/*
 * Carries RecipeVideosFragment's empty-list signal, recipe taps and play-video taps up to the host
 * activity.
 */
package com.alvovo.ui;

import com.alvovo.models.Recipe;

/**
 * Implemented by the activity hosting RecipeVideosFragment, which picks it up in onAttach.
 */
public interface RecipeVideosListener {
    void onRecipesEmpty();
    void onRecipeClick(Recipe recipe);
    void onPlayVideoClick(Recipe recipe);
}
