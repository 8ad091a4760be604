/*
 * Receives the home recipe bundle for one RecipeStartupStore. On success it stores each list in
 * the store's fields and preloads their images. On success or failure it then forwards the same
 * arguments to each listener registered with the store.
 */
package com.alvovo.startup;

import com.belbelia.api.ApiResult;
import com.alvovo.auth.RecipeBundleCallback;
import com.alvovo.models.Recipe;
import com.alvovo.models.RecipeCategoryGroup;

import java.util.ArrayList;

class RecipeStoreForwarder implements RecipeBundleCallback{

    final RecipeStartupStore store;

    RecipeStoreForwarder(RecipeStartupStore store) {
        this.store = store;
    }

    @Override
    public void onRecipeBundle(ArrayList<Recipe> featuredRecipes, ArrayList<Recipe> iftarRecipes, ArrayList<Recipe> suhurRecipes,
                               ArrayList<Recipe> soupsRecipes, ArrayList<Recipe> sweetsRecipes, ArrayList<RecipeCategoryGroup> tips, ApiResult result) {
        // Clearing the shared flag lets a later register() download again, after a failure too.
        RecipeStartupStore.loading = false;
        // On failure the store keeps its earlier lists, so hasData and later replays from
        // addListener still see them, while listeners receive this failed result.
        if (result.isSuccessful()) {

            store.featuredRecipes = featuredRecipes;
            store.cacheImages(store.featuredRecipes);

            store.iftarRecipes = iftarRecipes;
            store.cacheImages(store.iftarRecipes);

            store.suhurRecipes = suhurRecipes;
            store.cacheImages(store.suhurRecipes);

            store.soupsRecipes = soupsRecipes;
            store.cacheImages(store.soupsRecipes);

            store.sweetsRecipes = sweetsRecipes;
            store.cacheImages(store.sweetsRecipes);

            // Tips are stored without preloading any images.
            store.tips = tips;
        }

        // Notify all listeners with new data
        for (RecipeBundleCallback listener : store.listeners) {
            listener.onRecipeBundle(featuredRecipes, iftarRecipes, suhurRecipes, soupsRecipes, sweetsRecipes, tips, result);
        }
    }
}
