/*
 * Delivers one loaded bundle of recipe lists to the six fragments on the Ramadan home screen:
 * featured, iftar, sahar, soups, sweets and tips. Each list reaches its fragment only while the
 * activity is resumed and that fragment reports it is ready. Otherwise that part of the bundle is
 * dropped, not queued. The same ApiResult goes to every fragment, and the retry handlers call this
 * path with cached lists and a stub result.
 */
package com.dalvovex.alvovo;

import com.belbelia.api.ApiResult;
import com.alvovo.auth.RecipeBundleCallback;
import com.alvovo.models.Recipe;
import com.alvovo.models.RecipeCategoryGroup;

import java.util.ArrayList;

/*package*/ class RamadanHomeRecipesListener implements RecipeBundleCallback {

    final RamadanHomeActivity activity;

    RamadanHomeRecipesListener(RamadanHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecipeBundle(ArrayList<Recipe> featured, ArrayList<Recipe> iftar, ArrayList<Recipe> sahar, ArrayList<Recipe> soups, ArrayList<Recipe> sweets, ArrayList<RecipeCategoryGroup> tips, ApiResult apiResult) {

        if (activity.resumed) {

            // Featured and tips check isViewCreated, while the recipe category fragments check
            // isLoaded.
            if (activity.featuredFragment.isViewCreated()) {
                activity.featuredFragment.onRecipesLoaded(featured, apiResult);
            }

            if (activity.iftarFragment.isLoaded()) {
                activity.iftarFragment.onRecipesLoaded(iftar, apiResult);
            }

            if (activity.saharFragment.isLoaded()) {
                activity.saharFragment.onRecipesLoaded(sahar, apiResult);
            }

            if (activity.soupsFragment.isLoaded()) {
                activity.soupsFragment.onRecipesLoaded(soups, apiResult);
            }

            if (activity.sweetsFragment.isLoaded()) {
                activity.sweetsFragment.onRecipesLoaded(sweets, apiResult);
            }

            if (activity.tipsFragment.isViewCreated()) {
                activity.tipsFragment.onTipsLoaded(tips, apiResult);
            }
        }
    }
}
