package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Recipe;
import com.alvovo.models.RecipeCategoryGroup;

import java.util.ArrayList;

/**
 * The recipe lists arrive in a fixed order: latest, promos, suhur, iftar, soups, then groups.
 */
public interface RecipeBundleCallback {
    void onRecipeBundle(ArrayList<Recipe> latest, ArrayList<Recipe> promos,
                        ArrayList<Recipe> suhur, ArrayList<Recipe> iftar,
                        ArrayList<Recipe> soups,
                        ArrayList<RecipeCategoryGroup> groups,
                        ApiResult result);
}
