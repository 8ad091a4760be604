/*
 * Turns the home response into five recipe lists and one list of tip groups. Each named array of
 * the data object is parsed, and RecipeBundleCallback is called exactly once.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Recipe;
import com.alvovo.models.RecipeCategoryGroup;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Splits the home bundle (data.featured, iftar, suhur, soups, sweets, tips) into its lists; all
 * are null when the request failed.
 */
class RecipeBundleHandler extends ApiResponseCallback<Object> {
    final RecipeBundleCallback callback;

    RecipeBundleHandler(RecipesApi client, RecipeBundleCallback callback) {
        super(client);
        this.callback = callback;
    }

    @Override
    protected void onResponse(ApiResult<Object> result) {
        JSONObject data = result.isSuccessful() ? result.getJson().optJSONObject("data") : null;
        // A failure and a success without a data object are handled the same way, so in both cases
        // the callback gets six nulls and has to look at result.
        if (data == null) {
            callback.onRecipeBundle(null, null, null, null, null, null, result);
            return;
        }
        // Tips are parsed with RecipeCategoryGroup.parseList, which returns an empty list when the
        // array is absent; each recipe list goes through Recipe.fromJsonArray.
        ArrayList<RecipeCategoryGroup> tips = RecipeCategoryGroup.parseList(data.optJSONArray("tips"));
        callback.onRecipeBundle(Recipe.fromJsonArray(data.optJSONArray("featured")),
                Recipe.fromJsonArray(data.optJSONArray("iftar")), Recipe.fromJsonArray(data.optJSONArray("suhur")),
                Recipe.fromJsonArray(data.optJSONArray("soups")), Recipe.fromJsonArray(data.optJSONArray("sweets")),
                tips, result);
    }
}
