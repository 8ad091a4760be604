/*
 * Reports a page of recipes to a RecipeListCallback and derives hasMore from meta.pagination. It
 * inspects that metadata only on a successful result. The parsed list is forwarded whatever the
 * outcome.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Recipe;

import java.util.ArrayList;

import org.json.JSONObject;

class RecipePageHandler extends ApiResponseCallback<ArrayList<Recipe>> {
    final RecipesApi client;
    final RecipeListCallback callback;

    RecipePageHandler(RecipesApi client, RecipeListCallback callback) {
        super(client);
        this.client = client;
        this.callback = callback;
    }

    @Override
    protected void onResponse(ApiResult<ArrayList<Recipe>> result) {
        boolean hasMore = false;
        if (result.isSuccessful() && result.getJson().optJSONObject("meta") != null) {
            JSONObject pagination = result.getJson().optJSONObject("meta").optJSONObject("pagination");
            if (pagination != null) {
                // Missing values fall back to 0. With current_page 1 and total_pages 3, hasMore is
                // true; with 3 and 3 it is false. If total_pages is missing, hasMore stays false.
                int page = pagination.optInt("current_page", 0);
                int pages = pagination.optInt("total_pages", 0);
                hasMore = page < pages;
            }
        }
        callback.onRecipes(result.getData(), result, hasMore);
    }
}
