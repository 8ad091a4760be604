/*
 * Handles the result of a tweet posted from RecipeDetailsActivity. Success shows a short success
 * toast and clears the busy state. Failure clears the busy state, logs the exception and shows the
 * tweet error.
 */
package com.dalvovex.alvovo;

import android.widget.Toast;

import com.dalvovex.alvovo.core.App;
import com.manalalalem.R;
import com.tracking.errors.ErrorTracker;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;

/**
 * Ends the busy state after a tweet, whatever the result.
 */
class RecipeTweetCallback extends Callback<Object> {
    /**
     * The recipe screen whose busy state and error dialog these callbacks drive.
     */
    final RecipeDetailsActivity activity;

    RecipeTweetCallback(RecipeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Result<Object> result) {
        // Uses the application context, so the toast does not depend on the activity.
        Toast.makeText(App.instance, R.string.twitter_share_success, Toast.LENGTH_SHORT).show();
        // On success the toast comes before hideBusy; the failure path clears busy first.
        activity.hideBusy();
    }

    @Override
    public void failure(TwitterException exception) {
        activity.hideBusy();
        ErrorTracker.logException(exception);
        // Busy state is cleared before the error shows.
        activity.showError(activity.getString(R.string.tweet_error));
    }
}
