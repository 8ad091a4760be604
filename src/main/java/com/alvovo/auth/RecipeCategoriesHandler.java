/*
 * Turns the data array of the categories response into RecipeCategory objects and passes them,
 * with the result, to RecipeCategoriesCallback.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.RecipeCategory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Delivers the categories under data; an empty list when the request failed.
 */
class RecipeCategoriesHandler extends ApiResponseCallback<Object> {
    final RecipeCategoriesCallback callback;

    RecipeCategoriesHandler(RecipesApi client, RecipeCategoriesCallback callback) {
        super(client);
        this.callback = callback;
    }

    @Override
    protected void onResponse(ApiResult<Object> result) {
        // Starting from an empty list means the callback never gets null, even when the request
        // failed or data is not an array.
        List<RecipeCategory> categories = new ArrayList<>();
        JSONArray data = result.isSuccessful() ? result.getJson().optJSONArray("data") : null;
        if (data != null) {
            categories = RecipeCategory.fromJsonArray(data);
        }
        callback.onRecipeCategories(categories, result);
    }
}
