/*
 * Receives a single recipe together with the raw API result.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Recipe;

public interface RecipeCallback {
    void onRecipe(Recipe recipe, ApiResult result);
}
