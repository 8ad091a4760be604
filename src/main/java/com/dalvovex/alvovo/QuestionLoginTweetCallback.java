/*
 * Handles the result of the tweet posted after a Twitter sign-in on the question screen, reaching
 * QuestionDetailsActivity through the sign-in callback that created it.
 */
package com.dalvovex.alvovo;

import com.tracking.errors.ErrorTracker;
import com.manalalalem.R;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;

/*package*/ class QuestionLoginTweetCallback extends Callback<Object> {

    final QuestionTwitterLoginCallback parent;

    QuestionLoginTweetCallback(QuestionTwitterLoginCallback parent) {
        this.parent = parent;
    }

    /**
     * Ends the post flow started by QuestionTwitterLoginCallback. The busy state is cleared on both outcomes,
     * and an error appears only on failure.
     */
    @Override
    public void success(Result<Object> result) {
        parent.activity.hideBusy();
    }

    @Override
    public void failure(TwitterException e) {

        parent.activity.hideBusy();

        // The exception goes only to ErrorTracker; the user sees the fixed tweet_error string, not
        // the exception's own message.
        ErrorTracker.logException(e);
        parent.activity.showError(parent.activity.getString(R.string.tweet_error));
    }
}
