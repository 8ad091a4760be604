/*
 * Handles the result of a tweet sent from QuestionDetailsActivity. Success clears the busy state
 * and shows a short success toast. Failure clears the busy state, logs the exception and shows the
 * tweet error dialog.
 */
package com.dalvovex.alvovo;

import android.widget.Toast;

import com.tracking.errors.ErrorTracker;
import com.dalvovex.alvovo.core.App;
import com.manalalalem.R;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;

/*package*/ class QuestionTweetCallback extends Callback<Object> {

    final QuestionDetailsActivity activity;

    QuestionTweetCallback(QuestionDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * The busy state is cleared before the toast. The toast uses App.instance as its context
     * rather than the activity.
     */
    @Override
    public void success(Result<Object> objectResult) {

        activity.hideBusy();

        // Toast.LENGTH_SHORT with the fixed twitter_share_success string; nothing from the Result
        // is shown.
        Toast.makeText(App.instance, R.string.twitter_share_success, Toast.LENGTH_SHORT).show();
    }

    /**
     * A failure clears the busy state, logs the exception with ErrorTracker and shows the tweet error.
     */
    @Override
    public void failure(TwitterException e) {

        activity.hideBusy();

        ErrorTracker.logException(e);
        // The shown text is always the tweet_error resource, whatever the TwitterException says.
        activity.showError(activity.getString(R.string.tweet_error));
    }
}
