package com.dalvovex.alvovo;

import com.tracking.errors.ErrorTracker;
import com.manalalalem.R;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;

/*package*/ class ArticleTweetCallback extends Callback<Object> {

    final TwitterShareCallback activity;

    ArticleTweetCallback(TwitterShareCallback activity) {
        this.activity = activity;
    }

    /**
     * The busy state is cleared on both outcomes. Only a failure passes the exception to h.a and
     * shows the tweet error.
     */
    @Override
    public void success(Result<Object> o) {

        activity.activity.hideBusy();
    }

    @Override
    public void failure(TwitterException e) {

        activity.activity.hideBusy();

        ErrorTracker.logException(e);
        activity.activity.showError(activity.activity.getString(R.string.tweet_error));
    }
}
