/*
 * Shows recipes in a horizontal, reverse-ordered list but never fetches them itself. When it has
 * none, it shows the progress bar and calls onRetry on the RecipeListener given through
 * setListener. Outside code then delivers the results to onRecipesLoaded, which shows the refresh
 * view on failure or otherwise replaces the recipes list and notifies the adapter. loaded turns
 * true once the view exists, which is also when the views used by onRecipesLoaded are set.
 */
package com.alvovo.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.app.drawable.LayoutIds;
import com.app.drawable.ViewIds;
import com.belbelia.api.ApiResult;
import com.belbelia.fragments.BaseFragment;
import com.alvovo.ui2.ImageLoader;
import com.alvovo.models.Recipe;

import java.util.ArrayList;
import java.util.List;

public class RecipePagerFragment extends BaseFragment implements View.OnClickListener {

	public static RecipePagerFragment newInstance() {
		RecipePagerFragment fragment = new RecipePagerFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);

		return fragment;
	}

	public RecipePagerFragment() {
	}

	private RecipePagerAdapter adapter;
	ProgressBar progressBar;
	private View refreshView;

	List<Recipe> recipes = new ArrayList<Recipe>();

	RecipeListener listener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.rootView = inflater.inflate(LayoutIds.frg_recipes_pager,
				container, false);

		LinearLayoutManager layoutManager = new LinearLayoutManager(
				getActivity());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		layoutManager.setReverseLayout(true);

		RecyclerView pager = (RecyclerView) rootView
				.findViewById(ViewIds.pagerRecipes);
		pager.setLayoutManager(layoutManager);

		progressBar = (ProgressBar) rootView.findViewById(ViewIds.pbLoading);

		this.refreshView = rootView.findViewById(ViewIds.vRefresh);
		refreshView.setOnClickListener(this);

		this.adapter = new RecipePagerAdapter(this);
		pager.setAdapter(this.adapter);

		loaded = true;

		requestRecipes();
		return rootView;
	}

	boolean loaded = false;

	public boolean isLoaded() {
		return loaded;
	}

	private void requestRecipes() {
		// A non-empty list skips the request, so rebuilding the view does not fetch again.
		if (this.recipes != null && this.recipes.size() > 0) {
			return;
		}

		// Without a listener, the progress bar is not shown and no request is made.
		if (listener != null) {
			progressBar.setVisibility(View.VISIBLE);
			listener.onRetry();
		}
	}

	public void setListener(RecipeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Nothing sets the listener again on attach, so setListener must be called again after the
		// fragment is reattached.
		this.listener = null;
	}

	public void onRecipesLoaded(List<Recipe> list, ApiResult result) {
		progressBar.setVisibility(View.GONE);

		if (!result.isSuccessful()) {
			this.refreshView.setVisibility(View.VISIBLE);
			return;
		}

		this.refreshView.setVisibility(View.GONE);

		if (this.recipes == null) {
			this.recipes = new ArrayList<Recipe>();
		}

		// The previous recipes are replaced, not appended to. A null list on success leaves the
		// list empty.
		this.recipes.clear();

		if (list != null) {
			for (Recipe recipe : list) {
				ImageLoader.preload(recipe.getFirstImageUrl());

				this.recipes.add(recipe);
			}
		}

		this.adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.vRefresh) {
			requestRecipes();
		}
	}
}
