/*
 * Callbacks a RecipePagerFragment host implements; view holders reach them through the fragment's
 * listener field, which may be null.
 */
package com.alvovo.ui;

import com.alvovo.models.Recipe;

/**
 * The host of a RecipePagerFragment: a recipe tap, a request for the strip's recipes, and the
 * "more" item that opens the full list.
 */
public interface RecipeListener {
    void onRecipeClick(Recipe recipe);

    void onRetry();

    void onMoreClick();
}
