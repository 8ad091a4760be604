/*
 * Lists Iftar recipes page by page: the inherited list screen asks for each page through
 * onPageRequested, which passes the page number to the shared recipe repository with this activity
 * as the callback.
 */
package com.dalvovex.alvovo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.manalalalem.R;

public class IftarRecipesList extends RecipesListBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, IftarRecipesList.class);
        context.startActivity(intent);
    }

    @Override
    protected View createHeaderView() {
        return LayoutInflater.from(this).inflate(R.layout.ab_iftar_recipes, null, false);
    }

    @Override
    public void onPageRequested(int pageNumber) {
        recipeRepository.getIftarRecipes(pageNumber, this);
    }
}
