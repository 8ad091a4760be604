/*
 * Chains sign-in to posting. A successful Twitter session leads to a status update of the stored
 * text, and ArticleLoginTweetCallback reports its outcome through this object's activity. A failed
 * sign-in ends here: the exception is logged, the sign-in error shows and the busy state is
 * cleared.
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
 * After Twitter sign-in, posts text as a status update; ArticleLoginTweetCallback receives the result.
 */
class ArticleTwitterLoginCallback extends Callback<TwitterSession> {
    final ArticleDetailsActivity activity;
    /**
     * The status text, fixed at construction and sent unchanged once sign-in succeeds.
     */
    final String text;

    ArticleTwitterLoginCallback(ArticleDetailsActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void success(Result<TwitterSession> result) {
        TwitterAuthToken authToken = result.data.getAuthToken();

        // Busy state stays on here; it is cleared by the update result.
        com.twitter.sdk.android.Twitter.getApiClient().getStatusesService().update(text, null, false, null, null, null, false, false, new ArticleLoginTweetCallback(this));
    }

    @Override
    public void failure(TwitterException exception) {
        // The error is logged first; busy state is cleared because no update is sent.
        ErrorTracker.logException(exception);
        activity.showError(activity.getString(R.string.sign_in_error));
        activity.hideBusy();
    }
}
