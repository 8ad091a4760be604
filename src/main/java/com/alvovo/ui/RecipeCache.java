/*
 * Static store of recipes whose favorite state changed, with a user count kept by acquire and
 * release from each live RecipeListFragment. updateFavorite removes and then re-adds, so an equal
 * recipe appears once, at the end. At a count of zero, release and getFavorites start a fresh
 * list.
 */
package com.alvovo.ui;

import com.alvovo.models.Recipe;

import java.util.ArrayList;
import java.util.List;

public class RecipeCache {

	static ArrayList<Recipe> favorites = new ArrayList<Recipe>();
	static int users = 0;

	public static void updateFavorite(Recipe recipe) {
		favorites.remove(recipe);
		favorites.add(recipe);
	}

	public static void acquire() {
		users++;
	}

	public static void release() {
		users--;
		if (users == 0) {
			favorites = new ArrayList<Recipe>();
		}
	}

	public static List<Recipe> getFavorites() {
		List<Recipe> copy = favorites;

		if (users == 0) {
			favorites = new ArrayList<Recipe>();
		}

		return copy;
	}
}
