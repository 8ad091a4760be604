/*
 * Receives a list of recipes, the raw result, and whether further pages exist.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Recipe;

import java.util.ArrayList;

public interface RecipeListCallback {
    void onRecipes(ArrayList<Recipe> recipes, ApiResult result, boolean hasMore);
}
