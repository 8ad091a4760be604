package com.dalvovex.alvovo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.manalalalem.R;

/** Shows the soups recipes page by page. */
public class SoupsRecipesList extends RecipesListBaseActivity {
	/** Starts a new instance of this activity.
	 * @param src The activity from which this activity is started. */
	public static void start(Context src) {
		final Intent intent = new Intent(src, SoupsRecipesList.class);
		src.startActivity(intent);
	}
	@Override
	protected View createHeaderView() {
		return LayoutInflater.from(this).inflate(R.layout.ab_soups_recipes, null, false);
	}

	@Override
	public void onPageRequested(int pageNumber) {
		// The recipes API loads the requested soups page and reports back to this activity.
		recipeRepository.loadSoupsRecipes(pageNumber, this);
	}
}
