package com.alvovo.startup;

import com.belbelia.api.ApiResult;
import com.alvovo.auth.RecipeBundleCallback;
import com.alvovo.models.Recipe;
import com.alvovo.models.RecipeCategoryGroup;

import java.util.ArrayList;

/**
 * Receives the home bundle for one store, keeps it and its preloaded images, then passes it on to
 * the store's listeners.
 */
class RecipeStoreForwarder implements RecipeBundleCallback{

    final RecipeStartupStore store;

    RecipeStoreForwarder(RecipeStartupStore store) {
        this.store = store;
    }

    @Override
    public void onRecipeBundle(ArrayList<Recipe> featuredRecipes, ArrayList<Recipe> lastRecipes, ArrayList<Recipe> topRecipes,
                               ArrayList<Recipe> quickRecipes, ArrayList<Recipe> randomRecipes, ArrayList<RecipeCategoryGroup> categories, ApiResult result) {
        // Clearing the shared flag lets a later register() download again, after a failure too.
        RecipeStartupStore.initialized = false;
        if (result.isSuccessful()) {

            store.featuredRecipes = featuredRecipes;
            store.cacheImages(store.featuredRecipes);

            store.latestRecipes = lastRecipes;
            store.cacheImages(store.latestRecipes);

            store.topRecipes = topRecipes;
            store.cacheImages(store.topRecipes);

            store.quickRecipes = quickRecipes;
            store.cacheImages(store.quickRecipes);

            store.randomRecipes = randomRecipes;
            store.cacheImages(store.randomRecipes);

            store.categories = categories;
        }

        // Notify all listeners with new data
        for (RecipeBundleCallback listener : store.listeners) {
            listener.onRecipeBundle(featuredRecipes, lastRecipes, topRecipes, quickRecipes, randomRecipes, categories, result);
        }
    }
}
