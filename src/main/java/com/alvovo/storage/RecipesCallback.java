/*
 * Receives loaded favorite recipes together with any error from loading.
 */
package com.alvovo.storage;

import com.alvovo.models.Recipe;

import java.util.List;

public interface RecipesCallback {
    void onResult(List<Recipe> recipes, Exception error);
}
