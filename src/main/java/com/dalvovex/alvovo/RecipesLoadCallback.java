/*
 * Ends recipe loading on the splash screen. Only the response status matters here, because the
 * recipe lists and category groups passed in are not read. On success the content is marked ready
 * and home is opened; on failure an error dialog with an OK button is shown.
 */
package com.dalvovex.alvovo;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Recipe;
import com.alvovo.models.RecipeCategoryGroup;
import com.alvovo.auth.RecipeBundleCallback;
import com.manalalalem.R;

import java.util.ArrayList;

class RecipesLoadCallback implements RecipeBundleCallback {

    final RamadanSplashActivity activity;

    RecipesLoadCallback(RamadanSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecipeBundle(ArrayList<Recipe> featured, ArrayList<Recipe> iftar, ArrayList<Recipe> suhur,
                               ArrayList<Recipe> soups, ArrayList<Recipe> sweets,
                               ArrayList<RecipeCategoryGroup> categoryGroups, ApiResult response) {
        if (response.isSuccessful()) {
            // The ready flag is set before openHome is called.
            activity.contentReady = true;
            activity.openHome();
        } else {
            activity.showDialog(R.string.title_error, R.string.err_get_recipes_failed, R.string.dialog_ok, true);
        }
    }
}
