/*
 * Continues a tweet from the question screen once Twitter sign-in ends. On success it posts
 * tweetText as a status update through the Twitter API client, and QuestionLoginTweetCallback
 * handles the result. On failure it shows the sign-in error, logs the exception and clears the
 * busy state.
 */
package com.dalvovex.alvovo;

import com.tracking.errors.ErrorTracker;
import com.manalalalem.R;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/*package*/ class QuestionTwitterLoginCallback extends Callback<TwitterSession> {

    final QuestionDetailsActivity activity;
    /**
     * The status text, fixed when the callback is built and posted unchanged.
     */
    final String tweetText;

    QuestionTwitterLoginCallback(QuestionDetailsActivity activity, String tweetText) {
        this.activity = activity;
        this.tweetText = tweetText;
    }

    /**
     * After sign-in succeeds, tweetText is posted. QuestionLoginTweetCallback then clears the busy state,
     * or shows the tweet error.
     */
    @Override
    public void success(Result<TwitterSession> result) {

        TwitterAuthToken authToken = result.data.getAuthToken();

        // Only the status text is given; the reply, location and place arguments are null or
        // false, so the tweet is a plain status.
        com.twitter.sdk.android.Twitter.getApiClient().getStatusesService().update(tweetText, null, false, null, null, null, false, false, new QuestionLoginTweetCallback(this));
    }

    /**
     * A sign-in failure shows the sign-in error rather than the tweet error, and then clears the
     * busy state.
     */
    @Override
    public void failure(TwitterException e) {

        activity.showError(activity.getString(R.string.sign_in_error));

        ErrorTracker.logException(e);

        activity.hideBusy();
    }
}
