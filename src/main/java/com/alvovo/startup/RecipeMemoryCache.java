package com.alvovo.startup;

import android.app.Application;

import com.belbelia.api.ApiResult;
import com.alvovo.auth.RecipeListCallback;
import com.alvovo.auth.RecipesApi;
import com.alvovo.models.Recipe;
import com.alvovo.ui2.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the latest legacy recipe list and, separately, recipes cached by id.
 */
public class RecipeMemoryCache implements RecipeListCallback {

    private Map<Long, Recipe> recipesById = new HashMap<Long, Recipe>();
    private ArrayList<Recipe> recipes = null;
    private RecipesApi api;
    private ArrayList<RecipesCallback> listeners = new ArrayList<RecipesCallback>();

    public RecipeMemoryCache(Application application) {
        this.api = new RecipesApi(application);
    }

    public void cacheRecipe(Recipe recipe) {
        if (recipe != null) {
            // A later recipe with the same id replaces the earlier one.
            this.recipesById.put(recipe.getId(), recipe);
        }
    }

    /**
     * Puts the recipe, with its changed favourite flag, in place of the cached copy with its id.
     */
    public void updateFavorite(Recipe recipe) {
        if (recipesById.containsKey(recipe.getId())) {
            recipesById.put(recipe.getId(), recipe);
        }
        int index = recipes == null ? -1 : recipes.indexOf(recipe);
        if (index >= 0) {
            recipes.set(index, recipe);
        }
    }

    /**
     * Starts loading the first page; listeners hear the outcome through onRecipes.
     */
    public void load() {
        this.api.getLegacyRecipes(1, this);
    }

    public Recipe getRecipe(long id) {
        return recipesById.get(id);
    }

    /**
     * Drops both caches and starts a new request. Listeners hear the outcome through onRecipes.
     */
    public void clear() {
        recipes = null;
        recipesById = new HashMap<Long, Recipe>();
        this.api.getLegacyRecipes(1, this);
    }


    @Override
    public void onRecipes(ArrayList<Recipe> list, ApiResult result, boolean hasMore) {
        if (result.isSuccessful()) {
            recipes = list;
            if (recipes != null) {
                for (Recipe item : recipes) {
                    ImageLoader.preload(item.getFirstImageUrl());
                }

            }

            for (RecipesCallback listener : listeners) {
                // Each listener gets its own copy, so changes it makes do not reach the cache or
                // other listeners. A null list stays null, as hasRecipes() then reports none.
                listener.onRecipesReady(list == null ? null : new ArrayList<Recipe>(list));
            }

        } else {
            // On failure hasRecipes() turns false, and listeners get null as RecipesCallback
            // states.
            recipes = null;
            for (RecipesCallback listener : listeners) {
                listener.onRecipesReady(null);
            }
        }
    }

    public boolean hasRecipes() {
        return recipes != null;
    }

    /**
     * Call only after hasRecipes() returns true, because copying a null list throws
     * NullPointerException.
     */
    public ArrayList<Recipe> getRecipes() {
        return new ArrayList<Recipe>(recipes);
    }

    public void addListener(RecipesCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RecipesCallback listener) {
        listeners.remove(listener);
    }




}
