/*
 * Receives the result of the status update sent after Twitter sign-in and reports it through the
 * activity held by loginCallback. Unlike ArticleTweetCallback, it shows no success toast.
 */
package com.dalvovex.alvovo;

import com.tracking.errors.ErrorTracker;
import com.manalalalem.R;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;

/*package*/ class ArticleLoginTweetCallback extends Callback<Object> {

    final ArticleTwitterLoginCallback loginCallback;

    ArticleLoginTweetCallback(ArticleTwitterLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    /**
     * The busy state is cleared on both outcomes. Only a failure logs the exception with ErrorTracker and
     * shows the tweet error.
     */
    @Override
    public void success(Result<Object> result) {

        loginCallback.activity.hideBusy();
    }

    @Override
    public void failure(TwitterException e) {

        loginCallback.activity.hideBusy();

        // The exception is logged before the message shows. The text comes from the activity's
        // resources, so it follows the current locale.
        ErrorTracker.logException(e);
        loginCallback.activity.showError(loginCallback.activity.getString(R.string.tweet_error));
    }
}
