/*
 * Parses one recipe from the data object of a detail response and passes it, with the result, to
 * RecipeCallback.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Recipe;

/**
 * Delivers the recipe parsed from data, or null when the request failed.
 */
class RecipeHandler extends ApiResponseCallback<Object> {
    final RecipeCallback callback;

    RecipeHandler(RecipesApi client, RecipeCallback callback) {
        super(client);
        this.callback = callback;
    }

    @Override
    protected void onResponse(ApiResult<Object> result) {
        Recipe recipe = null;
        if (result.isSuccessful()) {
            recipe = Recipe.fromJson(result.getJson().optJSONObject("data"));
        }
        // Runs exactly once on either outcome, so errors have to be read from result and not from
        // the recipe alone.
        callback.onRecipe(recipe, result);
    }
}
