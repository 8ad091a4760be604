/*
 * Receives a list of recipe categories together with the raw API result.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.RecipeCategory;

import java.util.List;

public interface RecipeCategoriesCallback {
    void onRecipeCategories(List<RecipeCategory> categories, ApiResult result);
}
