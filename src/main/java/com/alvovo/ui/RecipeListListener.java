/*
 * Callbacks from recipe lists to their host: page requests, recipe taps, reported errors and
 * scroll direction.
 */
package com.alvovo.ui;

import com.alvovo.models.Recipe;

public interface RecipeListListener {
    void onPageRequested(int page);

    void onRecipeSelected(Recipe recipe);

    void onError(Exception error);

    void onScrollDown();

    void onScrollTop();

}
