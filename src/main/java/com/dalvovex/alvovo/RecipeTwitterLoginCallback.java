/*
 * Continues a recipe share once Twitter sign-in ends. Success hands sessionText to
 * RecipeDetailsActivity.postTweet. Failure shows the sign-in error, logs the exception and clears
 * the busy state.
 */
package com.dalvovex.alvovo;

import com.manalalalem.R;
import com.tracking.errors.ErrorTracker;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Posts sessionText once Twitter sign-in succeeds.
 */
class RecipeTwitterLoginCallback extends Callback<TwitterSession> {
    final RecipeDetailsActivity activity;
    /**
     * The text to tweet, kept from construction until sign-in succeeds, then passed to postTweet
     * unchanged.
     */
    final String sessionText;

    RecipeTwitterLoginCallback(RecipeDetailsActivity activity, String sessionText) {
        this.activity = activity;
        this.sessionText = sessionText;
    }

    @Override
    public void success(Result<TwitterSession> result) {
        TwitterAuthToken authToken = result.data.getAuthToken();
        // Busy state stays on here; it is cleared by the tweet result.
        activity.postTweet(sessionText);
    }

    @Override
    public void failure(TwitterException exception) {
        // On failure the error is shown and logged, and busy state is cleared because no tweet is
        // sent.
        activity.showError(activity.getString(R.string.sign_in_error));
        ErrorTracker.logException(exception);
        activity.hideBusy();
    }
}
