/*
 * Holds the paging state shared by recipe list fragments and decides when to ask for a page, while
 * subclasses supply how recipes are shown, appended, cleared and read back. When the view is
 * created it shows recipes from saved state, or else from the "args.recipes" argument, and calls
 * loadIfNeeded only when there are none. Requests go to a RecipeListListener that getListener
 * finds lazily. loadingRequested stops a second request from going out until a subclass clears the
 * flag once results arrive.
 */
package com.alvovo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alvovo.models.Recipe;
import com.belbelia.fragments.BaseFragment;

import java.util.ArrayList;

public abstract class BaseRecipeFragment extends BaseFragment {
	public abstract void showRecipes(ArrayList<Recipe> recipes);

	public abstract void appendRecipes(ArrayList<Recipe> recipes,
			boolean hasMore);

	public abstract void clearRecipes();

	public abstract ArrayList<Recipe> getRecipes();

	private ArrayList<Recipe> recipes;

	protected RecipeListListener listener;
	protected int page = 1;
	protected View loadingView;
	protected View emptyView;
	protected long lastUpdate;
	protected boolean favoritesOnly = false;
	protected boolean noMoreItems = false;

	protected RecipeListListener getListener() {
		if (listener != null) {
			return listener;
		}

		// The target fragment is checked first, but an activity that also implements the interface
		// replaces it, so the activity wins when both qualify.
		Fragment parent = getTargetFragment();

		if (parent != null && parent instanceof RecipeListListener) {
			listener = (RecipeListListener) parent;
		}

		FragmentActivity ac = getActivity();

		if (ac != null && ac instanceof RecipeListListener) {
			listener = (RecipeListListener) ac;
		}

		return listener;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retained, so page, noMoreItems and loadingRequested survive configuration changes along
		// with the instance.
		setRetainInstance(true);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (getArguments() != null) {
			this.recipes = getArguments()
					.getParcelableArrayList("args.recipes");
		}

		// Saved state is read after the arguments and overrides them, even when it holds no recipe
		// list.
		if (savedInstanceState != null) {
			page = savedInstanceState.getInt("page");

			this.recipes = savedInstanceState
					.getParcelableArrayList("Recipes");
		}

		if (recipes != null && recipes.size() != 0) {
			showRecipes(recipes);
		} else {
			loadIfNeeded();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();

		this.listener = null;
	}

	public void reload() {
		page = 1;

		if (loadingView != null) {
			this.loadingView.setVisibility(View.VISIBLE);
		}

		// Unlike loadIfNeeded, reload ignores loadingRequested. When no listener is found, nothing
		// is requested and the flag stays false, so a later call can try again.
		if (getListener() != null) {
			loadingRequested = true;
			listener.onPageRequested(page);
		}
	}

	boolean loadingRequested = false;

	public void loadIfNeeded() {
		if (loadingRequested) {
			return;
		}

		if (loadingView != null) {
			this.loadingView.setVisibility(View.VISIBLE);
		}

		if (getListener() != null) {
			loadingRequested = true;
			listener.onPageRequested(page);
		}
	}

	/**
	 * Goes on from the paging of the list this one replaces (its recipes are shown here), so the
	 * pages already shown, or the one still on its way, are not asked for again.
	 */
	public void continuePaging(BaseRecipeFragment previous) {
		page = previous.page;
		noMoreItems = previous.noMoreItems;
		loadingRequested = previous.loadingRequested;
	}

	public void setFavoritesOnly(boolean favoritesOnly) {
		this.favoritesOnly = favoritesOnly;
	}
}
