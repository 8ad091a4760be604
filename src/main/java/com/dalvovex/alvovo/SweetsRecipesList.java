package com.dalvovex.alvovo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.manalalalem.R;

/**
 * Shows the sweets recipes page by page.
 */
public class SweetsRecipesList extends RecipesListBaseActivity {
    /**
     * Starts a new instance of this activity.
     *
     * @param src The activity from which this activity is started.
     */
    public static void start(Context src) {
        final Intent intent = new Intent(src, SweetsRecipesList.class);
        src.startActivity(intent);
    }

    @Override
    protected View createHeaderView() {
        return LayoutInflater.from(this).inflate(R.layout.ab_sweets_recipes, null, false);
    }

    /**
     * Loads data for a specific page.
     *
     * @param pageNumber The page index.
     */
    @Override
    public void onPageRequested(int pageNumber) {
        // The recipes API loads the requested sweets page and reports back to this activity as
        // the callback.
        recipeRepository.loadSweetsRecipes(pageNumber, this);
    }
}
