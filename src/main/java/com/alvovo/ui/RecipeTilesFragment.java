/*
 * Builds a HeaderGridView backed by a HeaderTileAdapter that starts empty, and appends pages as
 * they arrive, using the page, noMoreItems and loadingRequested state inherited from
 * BaseRecipeFragment. Scrolling drives top and down events to the listener, the adapter's
 * parallax, and loadIfNeeded near the end. Clicks map grid positions back to adapter indices
 * because the first recipe lives in the header.
 */
package com.alvovo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.alvovo.adapter.HeaderTileAdapter;
import com.alvovo.models.Recipe;
import com.alvovo.views.HeaderGridView;
import com.app.drawable.LayoutIds;
import com.app.drawable.R;
import com.app.drawable.ViewIds;

import java.util.ArrayList;

/**
 * Tiles recipe list: recipe 0 is the grid header, the others are tiles. Pages are asked for as
 * the grid nears its end, the same way RecipeListFragment asks.
 */
public class RecipeTilesFragment extends BaseRecipeFragment implements
		AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	public static RecipeTilesFragment newInstance(ArrayList<Recipe> recipes, int paddingTop) {
		RecipeTilesFragment fragment = new RecipeTilesFragment();
		Bundle args = new Bundle();
		if (recipes != null) {
			args.putParcelableArrayList("args.recipes", recipes);
		}
		// The top padding is stored even when no list is given, and onCreateView reads it back for
		// the adapter.
		args.putInt("PaddingTop", paddingTop);
		fragment.setArguments(args);
		return fragment;
	}

	HeaderGridView gridView;
	HeaderTileAdapter adapter;
	private int lastFirstVisible = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.rootView = inflater.inflate(LayoutIds.frg_recipes_tiles, container, false);
		gridView = (HeaderGridView) rootView.findViewById(R.id.grdRecipes);
		int paddingTop = getArguments() != null ? getArguments().getInt("PaddingTop") : 0;
		adapter = new HeaderTileAdapter(getActivity(), new ArrayList<Recipe>(), paddingTop, gridView);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		gridView.setOnScrollListener(this);
		this.loadingView = rootView.findViewById(ViewIds.vLoading);
		// The loading view starts hidden; showRecipes hides it again on every arrival.
		this.loadingView.setVisibility(View.GONE);
		this.emptyView = rootView.findViewById(ViewIds.vEmpty);
		return rootView;
	}

	@Override
	public void appendRecipes(ArrayList<Recipe> recipes, boolean hasMore) {
		showRecipes(recipes);
		// The page counter advances only while more pages exist, so a last page leaves it where it
		// was.
		if (!hasMore) {
			noMoreItems = true;
		} else {
			page++;
		}
	}

	@Override
	public void showRecipes(ArrayList<Recipe> recipes) {
		loadingView.setVisibility(View.GONE);
		loadingRequested = false;
		lastUpdate = System.currentTimeMillis();
		// An empty answer for page 1 shows the empty view and stops paging; an empty list on a
		// later page just adds nothing.
		if ((recipes == null || recipes.size() == 0) && page == 1) {
			emptyView.setVisibility(View.VISIBLE);
			noMoreItems = true;
			return;
		}
		for (Recipe item : recipes) {
			adapter.add(item);
		}
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(View.GONE);
	}

	@Override
	public void clearRecipes() {
		// Clearing also re-enables paging; before onCreateView it does nothing.
		if (adapter != null) {
			noMoreItems = false;
			adapter.clear();
		}
	}

	@Override
	public ArrayList<Recipe> getRecipes() {
		return adapter != null ? adapter.getRecipes() : null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int cells = gridView.getHeaderCellCount();
		// The header shows recipe 0; grid item p shows recipe p + 1.
		Recipe recipe = adapter.getItem(position < cells ? 0 : position - cells + 1);
		if (getListener() != null) {
			listener.onRecipeSelected(recipe);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (getListener() != null) {
			if (firstVisibleItem == 0) {
				listener.onScrollTop();
			} else if (firstVisibleItem > lastFirstVisible) {
				listener.onScrollDown();
			}
		}
		// Stored after the comparison, so the next scroll compares against this one.
		lastFirstVisible = firstVisibleItem;
		adapter.applyParallax(gridView);
		// With 30 items, first visible 15 and 6 visible, 21 reaches 30 - 10 = 20, so a load is
		// asked for.
		if (totalItemCount > 0 && !noMoreItems && firstVisibleItem + visibleItemCount >= totalItemCount - 10) {
			loadIfNeeded();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("page", page);
		if (adapter != null) {
			outState.putParcelableArrayList("Recipes", adapter.getRecipes());
		}
		super.onSaveInstanceState(outState);
	}
}
