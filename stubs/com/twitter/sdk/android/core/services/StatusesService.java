// Stand-in for Twitter Kit's StatusesService: a status update by a signed-in user is reported as posted (nothing leaves the device).
package com.twitter.sdk.android.core.services;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterException;

public class StatusesService {
    private final SessionManager sessionManager;

    public StatusesService(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Posts status; only the text is used. The callback hears later on the main thread: success with
     * the posted text, or failure when nobody is signed in.
     */
    public void update(final String status, Long inReplyToStatusId, Boolean possiblySensitive, Double latitude,
            Double longitude, String placeId, Boolean displayCoordinates, Boolean trimUser,
            final Callback<Object> callback) {
        final boolean signedIn = sessionManager.getActiveSession() != null;
        if (signedIn) {
            Log.i("StatusesService", "posted: " + status);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (signedIn) {
                    // The data is the posted text itself, where the kit gives the resulting Tweet.
                    callback.success(new Result<Object>(status));
                } else {
                    callback.failure(new TwitterException("not signed in"));
                }
            }
        });
    }
}
