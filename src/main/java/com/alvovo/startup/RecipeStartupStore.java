package com.alvovo.startup;

import android.app.Application;

import com.belbelia.api.ApiResult;
import com.alvovo.auth.RecipeBundleCallback;
import com.alvovo.auth.RecipeCategoriesCallback;
import com.alvovo.auth.RecipesApi;
import com.alvovo.models.Recipe;
import com.alvovo.models.RecipeCategoryGroup;
import com.alvovo.ui2.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is a wrapper over the API to fetch the home recipes. It allows view controllers to get called
 * when the downloaded data is ready. The response is stored in memory. Any ViewController that has a reference
 * of an instance of this class can add/remove as an observer. Calling register() starts downloading the required
 * data from the server. If data is already downloaded when an observer is added, it will get notified
 * immediately.
 */
public class RecipeStartupStore {

    List<RecipeBundleCallback> listeners = new ArrayList<RecipeBundleCallback>();
    /**
     * The forwarder writes the downloaded lists straight into this store's package-private fields.
     */
    private RecipeBundleCallback recipeListener = new RecipeStoreForwarder(this);
    private RecipeCategoriesCallback categoryListener = new EmptyCategoryListener(this);
    RecipesApi api;

    ArrayList<Recipe> featuredRecipes, iftarRecipes, suhurRecipes, soupsRecipes, sweetsRecipes;
    ArrayList<RecipeCategoryGroup> tips;
    /**
     * Static, so it is shared by every store: once any instance starts a download, register() on
     * all instances does nothing until the response clears it.
     */
    static boolean loading = false;

    public RecipeStartupStore(Application app) {
        this.api = new RecipesApi(app);
    }



    /**
     * Adds an observer object
     */
    public void addListener(RecipeBundleCallback listener) {
        // Duplicate adds are ignored, but a listener that is already present still gets the cached
        // bundle again.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

        // If iftar recipes and suhur recipes are already cached, then notify the listener immediately
        if (hasData()) {
            // A replay from memory, passed with ApiResult.stubInstance as the result.
            listener.onRecipeBundle(featuredRecipes, iftarRecipes, suhurRecipes, soupsRecipes, sweetsRecipes, tips, ApiResult.stubInstance);
        }
    }



    /**
     * Removes an observer object
     */
    public void removeListener(RecipeBundleCallback listener) {
        listeners.remove(listener);
    }


    /**
     * Downloads data from the server unless a download has already been started
     */
    public void register() {
        if (!loading) {
            this.api.getHomeRecipes(recipeListener);
            this.api.getCategories(categoryListener);
            // Set only after both requests have started.
            loading = true;
        }
    }


    /**
     * Returns true if iftar recipes and suhur recipes are both non empty.
     */
    public boolean hasData() {
        // Featured, soups and sweets recipes and tips are not checked, so any of them may
        // still be null when this returns true.
        return iftarRecipes != null && iftarRecipes.size() > 0 && suhurRecipes != null && suhurRecipes.size() > 0;
    }


    public ArrayList<Recipe> getFeaturedRecipes() {
        return featuredRecipes;
    }

    public ArrayList<Recipe> getIftarRecipes() {
        return iftarRecipes;
    }

    public ArrayList<Recipe> getSuhurRecipes() {
        return suhurRecipes;
    }

    public ArrayList<Recipe> getSweetsRecipes() {
        return sweetsRecipes;
    }

    public ArrayList<Recipe> getSoupsRecipes() {
        return soupsRecipes;
    }

    public ArrayList<RecipeCategoryGroup> getTips() {
        return tips;
    }


    /**
     * Caches the images of the given recipes
     */
    void cacheImages(ArrayList<Recipe> list) {
        // The list must not be null.
        for (Recipe item : list) {
            ImageLoader.preload(item.getFirstImageUrl());
        }

    }
}
