package com.alvovo.search;

import android.content.Context;

import com.belbelia.api.ApiResult;
import com.alvovo.auth.RecipeCategoriesCallback;
import com.alvovo.auth.RecipesApi;
import com.alvovo.models.RecipeCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoryLoader implements RecipeCategoriesCallback {
    RecipesApi loader;
    ArrayList<CategoriesCallback> listeners;
    /**
     * Static, so one fetched list is shared by every loader instance for the life of the process.
     */
    private static final ArrayList<RecipeCategory> cachedCategories;

    static {
        cachedCategories = new ArrayList<>();
    }

    public CategoryLoader(Context cx) {
        listeners = new ArrayList<>();
        loader = new RecipesApi(cx);

    }

    public void addListener(CategoriesCallback callback) {
        listeners.add(callback);
    }


    public void loadCategories() {
        // On a cache hit, listeners are called before loadCategories returns.
        if(cachedCategories.size() > 0) {
            notifyListeners();
        } else {
            loader.getCategories(this);
        }
    }

    private void notifyListeners() {
        for (CategoriesCallback listener: listeners) {
            listener.onCategoriesReady(cachedCategories);
        }
    }

    @Override
    public void onRecipeCategories(List<RecipeCategory> result, ApiResult state) {
        // Only a non-empty result replaces the cache, with RecipeCategory.EMPTY put first;
        // otherwise listeners get the previous cache, possibly empty.
        if(result != null && result.size() > 0) {
            CategoryLoader.cachedCategories.clear();
            CategoryLoader.cachedCategories.addAll(result);
            CategoryLoader.cachedCategories.add(0, RecipeCategory.EMPTY);
        }
        notifyListeners();
    }
}
