package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Recipe;
import com.alvovo.models.RecipeCategoryGroup;

import java.util.ArrayList;

/**
 * The recipe lists arrive in a fixed order: featured, iftar, suhur, soups, sweets, then the tip groups.
 */
public interface RecipeBundleCallback {
    void onRecipeBundle(ArrayList<Recipe> featured, ArrayList<Recipe> iftar,
                        ArrayList<Recipe> suhur, ArrayList<Recipe> soups,
                        ArrayList<Recipe> sweets,
                        ArrayList<RecipeCategoryGroup> groups,
                        ApiResult result);
}
