/*
 * Shows the user's favorite recipes on the list screen from RecipesListBaseActivity, loading all
 * of them at once through recipeRepository.loadFavorites.
 */
package com.dalvovex.alvovo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Recipe;
import com.manalalalem.R;

import java.util.ArrayList;

public class FavoritesListActivity extends RecipesListBaseActivity
{
    public static void start(Context context)
    {
        Intent intent = new Intent(context, FavoritesListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected View createHeaderView()
    {
        LayoutInflater inflater = getLayoutInflater();
        return inflater.inflate(R.layout.ab_favorites, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Requested before super.onCreate, because Android accepts requestFeature only before the
        // window's content is added.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPageRequested(int page)
    {
        // Favorites arrive in one load, so the list is marked complete from the start (the
        // fragment's list exists once it asks for a page).
        listFragment.markNoMoreItems();
        recipeRepository.loadFavorites(this);
    }


    @Override
    public void onRecipes(ArrayList<Recipe> recipes, ApiResult result, boolean hasNext)
    {
        // A successful result that is null or empty shows the empty-list message instead of the
        // list. Any other result, including a failure, first clears the old recipes, so the base
        // class fills a fresh list.
        if (result.isSuccessful() && (recipes == null || recipes.size() == 0))
            showMessageDialog(R.string.favorites_list_empty, true);
        else
        {
            listFragment.clearRecipes();
            super.onRecipes(recipes, result, hasNext);
        }
    }
}
