/*
 * Passes a parsed recipe list to a RecipeListCallback with no pagination check. It suits responses
 * that are not paged.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Recipe;

import java.util.ArrayList;

class RecipeListHandler extends ApiResponseCallback<ArrayList<Recipe>> {
    final RecipesApi client;
    final RecipeListCallback callback;

    RecipeListHandler(RecipesApi client, RecipeListCallback callback) {
        super(client);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiResult<ArrayList<Recipe>> result) {
        // hasMore is always false here, even when the server sent pagination metadata.
        callback.onRecipes(result.getData(), result, false);
    }
}
