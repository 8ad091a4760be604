/*
 * Receives the recipe categories once they are ready.
 */
package com.alvovo.search;

import com.alvovo.models.RecipeCategory;

import java.util.ArrayList;

public interface CategoriesCallback {
    void onCategoriesReady(ArrayList<RecipeCategory> categories);
}
