/*
 * Handles a promo recipe loaded for the home screen. It acts only when the screen is resumed, a
 * network is connected and the response succeeded. For a recipe with hosted video, it may ask the
 * user to confirm watching the episode, and it stores the recipe's id.
 */
package com.dalvovex.alvovo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalvovex.common.ui.dialogs.ConfirmDialogManager;
import com.belbelia.api.ApiResult;
import com.alvovo.models.Recipe;
import com.alvovo.auth.PromoRecipeCallback;

class WatchEpisodeCallback implements PromoRecipeCallback {

    final RamadanHomeActivity activity;

    WatchEpisodeCallback(RamadanHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecipeLoaded(Recipe result, String alvovoMessage, ApiResult response) {
        // A result that arrives while the screen is not resumed is dropped, not queued.
        if (!activity.resumed)
            return;
        ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        // The result is treated as offline when there is no active network at all, not only when
        // the active one is disconnected.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected && response != null && response.isSuccessful()) {
            if (result.hasHostedVideo()) {
                // Ask the user to confirm watching the episode
                final long storedRecipeId = activity.getRecipeId();
                // The dialog is skipped only when isWatched() is true and the id equals
                // getRecipeId().
                if (!activity.isWatched() || storedRecipeId != result.getId())
                    ConfirmDialogManager.getInstance(activity).show(alvovoMessage, new WatchEpisodeDialogListener(this, result), "confirm_watch_episode");
                // The id is stored whether or not the dialog was shown, so the next load is
                // compared against this recipe.
                activity.setRecipeId(result.getId());
            }
        }
    }
}
