/*
 * On success, parses the response's data object into a Recipe and reads the title field from it.
 * The callback is called in every case, with both values left null on failure.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Recipe;

class PromoRecipeHandler extends ApiResponseCallback<Object> {
    final RecipesApi client;
    final PromoRecipeCallback callback;

    PromoRecipeHandler(RecipesApi client, PromoRecipeCallback callback) {
        super(client);
        this.client = client;
        this.callback = callback;
    }

    @Override
    protected void onResponse(ApiResult<Object> result) {
        Recipe recipe = null;
        String title = null;
        if (result.isSuccessful()) {
            recipe = Recipe.fromJson(result.getJson().optJSONObject("data"));
            // The title comes from the same data object the recipe was parsed from.
            title = result.getJson().optJSONObject("data").optString("title");
        }
        // Runs whatever the outcome, so the callback is the one place where result must be checked
        // for errors.
        callback.onRecipeLoaded(recipe, title, result);
    }
}
