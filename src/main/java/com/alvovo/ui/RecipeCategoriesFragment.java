/*
 * Fetches recipe categories from RecipesApi and shows them in a horizontal list laid out in
 * reverse. Each view creation starts a fetch, and the loading view stays up until
 * onRecipeCategories answers. A failure or an empty answer shows the refresh view, whose click
 * fetches again. A good answer replaces the categories list that CategoryAdapter and
 * CategoryClickListener both read, and taps reach the activity through CategoryListener when the
 * activity implements it.
 */
package com.alvovo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.drawable.LayoutIds;
import com.app.drawable.ViewIds;
import com.belbelia.api.ApiResult;
import com.belbelia.fragments.BaseFragment;
import com.alvovo.auth.RecipeCategoriesCallback;
import com.alvovo.auth.RecipesApi;
import com.alvovo.ui2.ImageLoader;
import com.alvovo.models.RecipeCategory;

import java.util.ArrayList;
import java.util.List;

public class RecipeCategoriesFragment extends BaseFragment implements
		View.OnClickListener, RecipeCategoriesCallback {

	public static RecipeCategoriesFragment newInstance() {
		RecipeCategoriesFragment fragment = new RecipeCategoriesFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);

		return fragment;
	}

	public RecipeCategoriesFragment() {
	}

	RecipesApi recipesApi;

	CategoryAdapter adapter;
	View loadingView;
	View refreshView;

	final View.OnClickListener itemClickListener = new CategoryClickListener(this);

	List<RecipeCategory> categories = new ArrayList<RecipeCategory>();

	CategoryListener listener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {

		}

		// Built once per instance in onCreate with the activity attached at that time, and reused
		// for every fetch.
		recipesApi = new RecipesApi(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutIds.frg_recipes_categories,
				container, false);
		RecyclerView pager = (RecyclerView) rootView
				.findViewById(ViewIds.pagerCategories);

		LinearLayoutManager layoutManager = new LinearLayoutManager(
				getActivity());

		// With reverse layout on a horizontal list, items are placed from the end of the row back
		// towards its start.
		layoutManager.setReverseLayout(true);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		pager.setLayoutManager(layoutManager);

		adapter = new CategoryAdapter(this);
		pager.setAdapter(adapter);

		loadingView = rootView.findViewById(ViewIds.pbLoading);
		refreshView = rootView.findViewById(ViewIds.vRefresh);
		refreshView.setOnClickListener(this);

		// Runs on every view creation, so coming back to this fragment fetches the categories
		// again.
		loadCategories();
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Optional: if the activity does not implement CategoryListener, taps on categories do
		// nothing.
		if (activity instanceof CategoryListener) {
			this.listener = (CategoryListener) activity;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		this.listener = null;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ViewIds.vRefresh) {
			loadCategories();
		}
	}

	private void loadCategories() {
		loadingView.setVisibility(View.VISIBLE);
		recipesApi.getCategories(this);
	}

	@Override
	public void onRecipeCategories(List<RecipeCategory> categories,
			ApiResult result) {
		// Hidden before the result is checked, so the loading view also goes away on failure.
		loadingView.setVisibility(View.GONE);

		if (!result.isSuccessful()) {
			refreshView.setVisibility(View.VISIBLE);
			return;
		}

		// An empty answer is treated like a failure, and any categories shown before stay in
		// place.
		if (categories == null || categories.size() == 0) {
			refreshView.setVisibility(View.VISIBLE);
			return;
		}

		refreshView.setVisibility(View.GONE);

		// The list is filled afresh, and each image is preloaded first. CategoryAdapter and
		// CategoryClickListener look up rows in this list by position.
		this.categories.clear();
		for (RecipeCategory category : categories) {
			ImageLoader.preload(category.getImage());
			this.categories.add(category);
		}

		adapter.notifyDataSetChanged();
	}
}
