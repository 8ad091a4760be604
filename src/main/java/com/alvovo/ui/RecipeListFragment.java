/*
 * Shows recipes in a detailed, paged list backed by RecipeAdapter, using the paging state kept by
 * BaseRecipeFragment. Load-more calls loadIfNeeded, which asks the listener for the current page.
 * Results come back through appendRecipes, which shows them and then either advances page or marks
 * the end. Favorite taps call RecipesApi with callbacks that update the adapter and RecipeCache,
 * and each resume merges the cached changes back into the list. The page and all shown items are
 * saved for BaseRecipeFragment.onViewCreated to restore.
 */
package com.alvovo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.app.drawable.LayoutIds;
import com.app.drawable.StringIds;
import com.app.drawable.ViewIds;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.belbelia.views.ListViewWithPagination;
import com.belbelia.views.OnLoadMoreListener;
import com.alvovo.YoutubeActivity;
import com.alvovo.account.SessionManager;
import com.alvovo.details.BaseActivity;
import com.alvovo.adapter.RecipeActionListener;
import com.alvovo.adapter.RecipeAdapter;
import com.alvovo.adapter.RecipeViewMode;
import com.alvovo.auth.RecipesApi;
import com.alvovo.models.Recipe;
import com.alvovo.models.VideoSource;
import com.alvovo.samplevideoplayer.VideoWithAdActivity;

import java.util.ArrayList;
import java.util.List;

public class RecipeListFragment extends BaseRecipeFragment implements
		AdapterView.OnItemClickListener, OnLoadMoreListener, RecipeActionListener {

	/**
	 * Recipes are optional: with none, the view starts empty and requests a page. paddingTop is
	 * handed to the adapter.
	 */
	public static RecipeListFragment newInstance(ArrayList<Recipe> recipes,
			int paddingTop) {
		RecipeListFragment fragment = new RecipeListFragment();
		Bundle args = new Bundle();
		if (recipes != null) {
			args.putParcelableArrayList("args.recipes", recipes);
		}

		args.putInt("PaddingTop", paddingTop);
		fragment.setArguments(args);
		return fragment;
	}

	protected ListViewWithPagination listView;
	protected RecipeAdapter adapter;
	private int paddingTop = 0;
	private RecipesApi recipesApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			this.paddingTop = getArguments().getInt("PaddingTop");
		}

		recipesApi = new RecipesApi(getActivity());
		// Paired with release in onDestroy. While any list fragment is alive, RecipeCache keeps
		// collecting favorite changes instead of dropping them when they are read.
		RecipeCache.acquire();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RecipeCache.release();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.rootView = inflater.inflate(LayoutIds.frg_detailed_recipes,
				container, false);

		setupList();

		listView.setOnItemClickListener(this);

		this.loadingView = rootView.findViewById(ViewIds.vLoading);
		// Hidden at first; loadIfNeeded and reload show it, and hideLoading hides it again.
		this.loadingView.setVisibility(View.GONE);

		this.emptyView = rootView.findViewById(ViewIds.vEmpty);

		return rootView;
	}

	private View headerView;

	public void setHeaderView(View headerView) {
		this.headerView = headerView;
	}

	protected void setupList() {
		// A fresh, empty adapter is made for each view. Earlier recipes come back through
		// showRecipes from saved state, and noMoreItems is applied again to the new list view.
		this.adapter = new RecipeAdapter(getActivity(), new ArrayList<Recipe>(),
				this.paddingTop, 1, this);

		this.listView = (ListViewWithPagination) rootView
				.findViewById(ViewIds.lstRecipes);
		this.listView.setOnLoadMoreListener(this);
		this.listView.setNoMoreItems(noMoreItems);
		// Image loading pauses only while flinging, and every scroll event is passed on to
		// RecipeScrollListener.
		this.listView
				.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, true,
						scrollListener));

		adapter.setViewMode(RecipeViewMode.details);
		this.listView.setAdapter(this.adapter);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		this.listener = null;
	}

	@Override
	public void appendRecipes(ArrayList<Recipe> recipes, boolean hasMore) {
		// Example: page 1 arrives with hasMore true, so page becomes 2 and the next load-more asks
		// for 2. A page with hasMore false leaves page unchanged and marks the end.
		showRecipes(recipes);

		if (!hasMore) {
			markNoMoreItems();
		} else {
			page++;
		}
	}

	@Override
	public void showRecipes(ArrayList<Recipe> recipes) {
		// Clears loadingRequested, so the next load-more may send a request.
		hideLoading();
		lastUpdate = System.currentTimeMillis();

		// Only an empty or missing first page shows the empty view and stops paging.
		if ((recipes == null || recipes.size() == 0) && page == 1) {
			emptyView.setVisibility(View.VISIBLE);
			markNoMoreItems();
			return;
		}

		for (Recipe item : recipes) {
			com.alvovo.ui2.ImageLoader.preload(item.getFirstImageUrl());
			adapter.add(item);
		}
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(View.GONE);
	}

	@Override
	public void clearRecipes() {
		// Does nothing before the view exists. page is left unchanged; reload is what sets it back
		// to 1.
		if (adapter != null) {
			noMoreItems = false;
			listView.setNoMoreItems(false);
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public ArrayList<Recipe> getRecipes() {
		return adapter != null ? adapter.getAllItems() : null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Picks up favorite changes made while this fragment was not in front.
		refreshFavorites();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Recipe recipe = this.adapter.getItem(position);

		if (getListener() != null) {
			listener.onRecipeSelected(recipe);
		}
	}

	@Override
	public void onLoadMore() {
		loadIfNeeded();
	}

	public void markNoMoreItems() {
		noMoreItems = true;
		this.listView.setNoMoreItems(true);
	}

	public void hideLoading() {
		this.loadingView.setVisibility(View.GONE);
		this.listView.finishLoading();
		this.loadingRequested = false;
	}

	@Override
	public void onFavoriteClick(final Recipe recipe, View view) {
		if (!SessionManager.isSignedIn()) {
			// Assumes the activity is a BaseActivity; any other host makes this cast throw
			// ClassCastException.
			BaseActivity ac = (BaseActivity) getActivity();
			ac.showError(getString(StringIds.err_sign_in_to_add_recipes));
			return;
		}

		// Adding sets the flag before the call, and FavoriteAddCallback resets it on failure.
		// Removal leaves the flag to FavoriteRemoveCallback.
		if (recipe.isFavorite()) {
			recipesApi.removeFromRecipeBox(recipe, new FavoriteRemoveCallback(
					this, recipe, view));
		} else {
			recipe.setFavorite(true);
			recipesApi.addToRecipeBox(recipe, new FavoriteAddCallback(this,
					recipe, view));
		}
	}

	@Override
	public void onRevealEnd() {
		if (getActivity() != null
				&& getActivity() instanceof RecipeFavoriteHost) {
			RecipeFavoriteHost host = (RecipeFavoriteHost) getActivity();
			host.onFavoriteRevealEnd();
		}
	}

	@Override
	public void onPlayVideoClick(Recipe recipe, View view) {
		// A hosted video is checked first. Otherwise only a YouTube source is launched, and other
		// source types do nothing.
		if (recipe.hasVideo()) {
			if (recipe.hasHostedVideo()) {
				VideoWithAdActivity.start(getActivity(), recipe);
			} else if (recipe.getVideo().getType() == VideoSource.Youtube) {
				YoutubeActivity.launch(getActivity(), recipe.getVideo().getUrl());
			}
		} else {
			// A recipe without video is reported to the listener as an error instead of being
			// thrown.
			NullPointerException error = new NullPointerException(
					"Recipe with id " + recipe.getId()
							+ " has a video with empty url");

			if (getListener() != null) {
				getListener().onError(error);
			}
		}
	}

	protected void refreshFavorites() {
		// This fragment counts as a RecipeCache user from onCreate, so this read does not empty
		// the shared list.
		List<Recipe> updated = RecipeCache.getFavorites();

		boolean dataSetUpdated = false;

		List<Recipe> toRemove = new ArrayList<Recipe>();

		// Each changed recipe is matched by equals against every adapter item. With favoritesOnly,
		// items that are no longer favorites are queued for removal.
		for (Recipe changed : updated) {
			for (int i = 0; i < this.adapter.getCount(); i++) {
				Recipe updateItem = this.adapter.getItem(i);
				if (updateItem.equals(changed)) {
					dataSetUpdated = true;

					updateItem.setFavorite(changed.isFavorite());

					if (this.favoritesOnly && !updateItem.isFavorite()) {
						toRemove.add(updateItem);
					}
				}

			}

		}

		// Removed after the scan, so the indexed loop never runs over a shrinking adapter.
		for (Recipe item : toRemove) {
			this.adapter.remove(item);
		}

		if (dataSetUpdated) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Created with the instance, before setupList runs, so the scroll wrapper always receives it.
	 */
	private AbsListView.OnScrollListener scrollListener = new RecipeScrollListener(this);

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Keys match those read in BaseRecipeFragment.onViewCreated.
		outState.putInt("page", page);
		if (adapter != null) {
			outState.putParcelableArrayList("Recipes", adapter.getAllItems());
		}

		super.onSaveInstanceState(outState);
	}
}
