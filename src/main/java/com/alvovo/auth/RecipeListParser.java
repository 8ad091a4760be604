/*
 * Parses a body with the base ResponseParser and, on success, sets its data to the Recipe list
 * built from the top-level data array.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.belbelia.api.ResponseParser;
import com.alvovo.models.Recipe;

import java.util.ArrayList;

import org.json.JSONArray;

public class RecipeListParser extends ResponseParser {

    @Override
    protected ApiResult<ArrayList<Recipe>> parseResponse(String body) {
        ApiResult result = super.parseResponse(body);
        JSONArray jsonArray = null;
        if (result != null && result.isSuccessful()) {
            jsonArray = result.getJson().optJSONArray("data");
        }
        if (result != null && jsonArray != null) {
            result.data = Recipe.fromJsonArray(jsonArray);
        } else {
            result.data = new ArrayList<>();
        }
        return result;
    }
}
