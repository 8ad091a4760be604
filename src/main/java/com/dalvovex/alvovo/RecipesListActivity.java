/*
 * Shows a paged list of recipes in one of two modes, a details list or tiles, switched from a
 * header button. The list fragment asks for pages through onPageRequested and receives them
 * through appendRecipes. The first page for empty search arguments comes from the app's memory
 * cache, which this screen listens to while it exists; other pages and all searches go to the
 * legacy search API, and both kinds of answer end in onRecipes. New search arguments come back
 * from SearchArgsActivity under request code 23 and trigger a reload, and the mode and arguments
 * survive recreation through the saved state.
 */
package com.dalvovex.alvovo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.dalvovex.alvovo.core.App;
import com.dalvovex.alvovo.core.DrawerActivity;
import com.dalvovex.alvovo.core.RecipeDetailsLauncher;
import com.belbelia.api.ApiResult;
import com.koushikdutta.async.future.Future;
import com.alvovo.adapter.RecipeViewMode;
import com.alvovo.auth.AlvovoApiException;
import com.alvovo.auth.RecipeListCallback;
import com.alvovo.auth.RecipesApi;
import com.alvovo.details.AdController;
import com.alvovo.details.AdViewLifecycle;
import com.alvovo.models.Recipe;
import com.alvovo.search.SearchArguments;
import com.alvovo.showcaseview.ShowcasePrefs;
import com.alvovo.showcaseview.ShowcaseInfo;
import com.alvovo.startup.RecipeMemoryCache;
import com.alvovo.startup.RecipesCallback;
import com.alvovo.ui.BaseRecipeFragment;
import com.alvovo.ui.RecipeFavoriteHost;
import com.alvovo.ui.RecipeListFragment;
import com.alvovo.ui.RecipeTilesFragment;
import com.alvovo.ui.RecipeListListener;
import com.alvovo.ui2.ImageLoader;
import com.manalalalem.R;

import java.util.ArrayList;

public class RecipesListActivity extends DrawerActivity implements View.OnClickListener,
        RecipeListCallback, RecipesCallback, RecipeFavoriteHost, RecipeListListener {

    /**
     * The one fragment in the container, tagged ListFragment so it can be found again after
     * recreation; pages are dropped while it is null.
     */
    private BaseRecipeFragment listFragment;
    RecipesApi recipeRepository;
    private ImageView toggleImage;
    private View listContainer;
    private RecipeMemoryCache recipeCache;
    /**
     * Starts in the details list mode; a tap on the toggle flips between the two values.
     */
    private RecipeViewMode listMode = RecipeViewMode.details;
    private SearchArguments searchArguments = null;
    private AdController adController;
    /**
     * Future of the latest search request, which reloadList cancels before asking for page 1
     * again.
     */
    private Future searchFuture;
    private boolean inSearchMode = false;

    @Override
    protected boolean useActionBar() {
        return false;
    }

    @Override
    protected boolean shouldHandleMenuKey() {
        return true;
    }

    @Override
    protected View createHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.ab_recipes_list, null,
                false);
        toggleImage = view.findViewById(R.id.ab_vToggleView);
        toggleImage.setOnClickListener(this);
        listContainer = view.findViewById(R.id.linList);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipes_list);
        recipeRepository = new RecipesApi(this);
        // After recreation the mode, the arguments and the existing fragment are restored instead
        // of building a new fragment; a fresh start makes empty arguments and shows the default
        // mode.
        if (savedInstanceState != null) {
            listMode = (RecipeViewMode) savedInstanceState.getSerializable("ListMode");
            searchArguments = savedInstanceState.getParcelable("SearchArguments");
            listFragment = (BaseRecipeFragment) getSupportFragmentManager()
                    .findFragmentByTag("ListFragment");
        } else {
            createSearchArguments();
            showList(listMode);
        }
        updateToggleIcon(listMode);

        View adView = findViewById(R.id.refreshableAdView);
        adController = new AdViewLifecycle(adView);
        // Prepared here, started on resume, stopped on pause and stopped again on destroy.
        adController.prepare();

        recipeCache = App.instance.getRecipeCache();
        // Registered with the app-wide cache so onRecipesReady hears when it loads; onDestroy
        // removes this listener.
        recipeCache.addListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adController.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adController.stop();
        // The shared image cache is cleared only when the screen is leaving for good.
        if (isFinishing())
            ImageLoader.clearCache();
    }

    @Override
    protected void onDestroy() {
        adController.stop();
        recipeCache.removeListener(this);
        super.onDestroy();
    }

    /**
     * Builds a fragment for the given mode, seeded with the previous fragment's recipes and
     * paging, so switching from list to tiles keeps the pages already loaded. Only the list
     * fragment gets the menu view as its header.
     */
    private void showList(RecipeViewMode mode) {
        BaseRecipeFragment previous = listFragment;
        ArrayList<Recipe> recipes = listFragment == null ? null : listFragment.getRecipes();
        if (mode == RecipeViewMode.details)
            listFragment = RecipeListFragment.newInstance(recipes, getActionBarSize());
        else
            listFragment = RecipeTilesFragment.newInstance(recipes, getActionBarSize());
        if (previous != null)
            listFragment.continuePaging(previous);
        getSupportFragmentManager().beginTransaction().replace(R.id.frmRecipesContainer, listFragment, "ListFragment")
                .commitAllowingStateLoss();
        // At once, so a page answer already on its way lands in the new fragment's view.
        getSupportFragmentManager().executePendingTransactions();
        initViews();
        View header = findViewById(R.id.ab_vMenu);
        if (listFragment instanceof RecipeListFragment)
            ((RecipeListFragment) listFragment).setHeaderView(header);
    }

    /**
     * The icon shows the mode a tap switches to: images while in details mode, list while in tiles
     * mode.
     */
    public void updateToggleIcon(RecipeViewMode mode) {
        if (mode == RecipeViewMode.details)
            toggleImage.setImageResource(R.drawable.images);
        else
            toggleImage.setImageResource(R.drawable.list);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("SearchArguments", searchArguments);
        outState.putSerializable("ListMode", listMode);
        outState.putBoolean("InSearchMode", inSearchMode);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRecipeSelected(Recipe recipe) {
        initViews();
        new RecipeDetailsLauncher().launchRecipe(this, recipe);
    }

    @Override
    public void onScrollDown() {
        hideHeader();
        initViews();
    }

    @Override
    public void onScrollTop() {
        showHeader();
    }

    @Override
    public void onPageRequested(int page) {
        // The first page with empty arguments comes from the memory cache. If the cache is empty,
        // it loads and onRecipesReady shows the page. Any other page, or any search, goes to the
        // legacy search call.
        if (page == 1 && searchArguments.isEmpty()) {
            if (recipeCache.hasRecipes())
                onRecipes(recipeCache.getRecipes(), ApiResult.stubInstance, true);
            else
                recipeCache.load();
        } else
            searchFuture = recipeRepository.searchRecipesLegacy(searchArguments, page, this);
    }

    @Override
    public void onError(Exception e) {
        logException(e);
    }

    @Override
    public void onRecipesReady(ArrayList<Recipe> recipes) {
        if (recipes != null)
            onRecipes(recipes, ApiResult.stubInstance, true);
        else
            recipeRepository.getLegacyRecipes(1, this);
    }

    @Override
    public void onRecipes(ArrayList<Recipe> recipes, ApiResult result, boolean hasNext) {
        // A AlvovoApiException is not shown as an error, and its result still goes to the fragment.
        // Results are dropped while no fragment exists.
        if (result.isSuccessful() || result.getException() instanceof AlvovoApiException) {
            if (listFragment != null)
                listFragment.appendRecipes(recipes, hasNext);
        } else
            showError(getString(R.string.err_get_recipes_failed));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ab_vSearch:
                // Starts the list over with the current search arguments.
                reloadList();
                break;
            case R.id.ab_vToggleView:
                // Flips the mode, rebuilds the fragment, then updates the icon to match.
                listMode = listMode == RecipeViewMode.tiles ? RecipeViewMode.details :
                        RecipeViewMode.tiles;
                showList(listMode);
                updateToggleIcon(listMode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onMenuKey() {
        // Shows the header, then posts a RecipesRefreshRunnable half a second later.
        onScrollTop();
        new Handler().postDelayed(new RecipesRefreshRunnable(this), 500);
    }

    void reloadList() {
        // Clears the list and cancels any pending search before asking the fragment for page 1 again.
        listFragment.clearRecipes();
        if (searchFuture != null)
            searchFuture.cancel();
        listFragment.reload();
    }

    private void createSearchArguments() {
        searchArguments = new SearchArguments();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23 is the request code onClickSearch passes. Only an OK result replaces the arguments
        // and reloads from page 1.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            searchArguments = data.getParcelableExtra("extras.args");
            reloadList();
        }
    }

    @Override
    public void onClickSearch(View view) {
        SearchArgsActivity.start(this, searchArguments, 23);
    }

    @Override
    protected ShowcaseInfo createShowcase() {
        ShowcasePrefs showcasePrefs = new ShowcasePrefs();
        ShowcaseInfo info = null;
        if (showcasePrefs.shouldShow("ToggleView")) {
            info = new ShowcaseInfo();
            info.setTargetId(R.id.ab_vToggleView)
                    .setContentText(R.string.recipes_list_toggle_view_text)
                    .setTitleText(R.string.recipes_list_toggle_view_title);
            showcasePrefs.markShown("ToggleView");
        } else if (showcasePrefs.shouldShow("MenuView")) {
            info = new ShowcaseInfo();
            info.setTargetId(R.id.ab_vMenu)
                    .setContentText(R.string.recipes_list_menu_view_text)
                    .setTitleText(R.string.recipes_list_menu_view_title);
            showcasePrefs.markShown("MenuView");
        }
        return info;
    }


    @Override
    public void onFavoriteAdded() {
        showHeader();
    }

    @Override
    public void onFavoriteRevealEnd() {
        shakeMenuButton();
    }

    @Override
    public View getFavoriteIcon() {
        return findViewById(R.id.ab_vMenu);
    }
}
