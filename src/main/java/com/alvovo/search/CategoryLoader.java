/*
 * Loads recipe categories and hands them to registered listeners. While the static cache is empty,
 * loadCategories asks RecipesApi, which calls back onRecipeCategories. Once the cache is filled,
 * later calls from any instance are answered from it without a request.
 */
package com.alvovo.search;

import android.content.Context;

import com.belbelia.api.ApiResult;
import com.alvovo.auth.RecipeCategoriesCallback;
import com.alvovo.auth.RecipesApi;
import com.alvovo.models.RecipeCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoryLoader implements RecipeCategoriesCallback {
    RecipesApi api;
    ArrayList<CategoriesCallback> listeners;
    /**
     * Static, so it is shared by all loaders; it stays empty until a non-empty result arrives.
     */
    private static final ArrayList<RecipeCategory> cachedCategories;

    static {
        cachedCategories = new ArrayList<>();
    }

    public CategoryLoader(Context context) {
        listeners = new ArrayList<>();
        api = new RecipesApi(context);

    }

    public void addListener(CategoriesCallback callback) {
        listeners.add(callback);
    }


    public void loadCategories() {
        // A cache hit notifies synchronously, so listeners must be added before this call to hear
        // it.
        if(cachedCategories.size() > 0) {
            notifyListeners();
        } else {
            api.getCategories(this);
        }
    }

    private void notifyListeners() {
        for (CategoriesCallback listener: listeners) {
            listener.onCategoriesReady(cachedCategories);
        }
    }

    @Override
    public void onRecipeCategories(List<RecipeCategory> categories, ApiResult result) {
        if(categories != null && categories.size() > 0) {
            CategoryLoader.cachedCategories.clear();
            CategoryLoader.cachedCategories.addAll(categories);
            // A placeholder category is put first, so a result of 3 categories caches 4.
            CategoryLoader.cachedCategories.add(0, RecipeCategory.EMPTY);
        }
        // Listeners are notified even on a null or empty result; they then receive the earlier
        // cache contents, which may be empty.
        notifyListeners();
    }
}
