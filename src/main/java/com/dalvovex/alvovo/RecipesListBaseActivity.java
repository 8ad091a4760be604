/*
 * Base screen for recipe lists. It hosts a RecipeListFragment, runs a banner ad view through the
 * activity lifecycle, and takes both list events and API results. recipeRepository is built with
 * this activity. onRecipes appends successful pages to the fragment, or shows the error and stops
 * the loading indicator. Selecting a recipe shows an interstitial first and opens details from its
 * close callback.
 */
package com.dalvovex.alvovo;

import android.os.Bundle;
import android.view.View;

import com.dalvovex.alvovo.core.DrawerActivity;
import com.belbelia.api.ApiResult;
import com.alvovo.auth.RecipeListCallback;
import com.alvovo.auth.RecipesApi;
import com.alvovo.details.AdViewLifecycle;
import com.alvovo.models.Recipe;
import com.alvovo.ui.RecipeListFragment;
import com.alvovo.ui.RecipeListListener;
import com.manalalalem.R;

import java.util.ArrayList;

public abstract class RecipesListBaseActivity
        extends DrawerActivity
        implements RecipeListCallback, RecipeListListener {

    RecipesApi recipeRepository;

    RecipeListFragment listFragment;

    AdViewLifecycle adManager;

    @Override
    protected boolean isDrawerEnabled() {
        return true;
    }

    @Override
    protected boolean useActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category_recipes);

        recipeRepository = new RecipesApi(this);

        // Only a fresh start creates and adds the fragment. After recreation the fragment manager
        // has already restored it, so it is looked up by tag rather than adding a second copy.
        if (savedInstanceState == null) {
            listFragment = RecipeListFragment.newInstance(null, getActionBarSize());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frmRecipesContainer, listFragment, "fragmentRecipes").commit();
        }
        else {
            listFragment =
                    (RecipeListFragment)getSupportFragmentManager().findFragmentByTag("fragmentRecipes");
        }

        View adView = this.findViewById(R.id.refreshableAdView);

        adManager = new AdViewLifecycle(adView);
        // prepare() runs once here, while start() and stop() follow onResume and onPause.
        adManager.prepare();
    }

    @Override
    protected void onResume() {

        super.onResume();

        adManager.start();
    }

    @Override
    protected void onPause() {

        super.onPause();

        adManager.stop();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // stop() is called here as well as in onPause.
        adManager.stop();
    }

    @Override
    public void onRecipeSelected(Recipe recipe) {

        showInterstitial(new RecipeOpenHandler(this, recipe));
    }

    @Override
    public void onScrollDown() {
        hideView();
    }

    @Override
    public void onScrollTop() {
        showView();
    }

    @Override
    public void onError(Exception error) {
        logException(error);
    }

    @Override
    public void onRecipes(ArrayList<Recipe> recipes, ApiResult result, boolean hasNext) {

        // A failed result takes precedence even when recipes is non-null, and a successful result
        // with null recipes changes nothing.
        if (!result.isSuccessful()) {

            showError(result.getErrorMessage());
            listFragment.hideLoading();
        }
        else if (recipes != null) {

            listFragment.appendRecipes(recipes, hasNext);
        }
    }
}
