// Stand-in for Twitter Kit's TwitterAuthClient: sign-in succeeds at once with a new session.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    /** Makes the signed-in session the active one; the callback hears later on the main thread, as after the sign-in screen. */
    public void authorize(Activity activity, final Callback<TwitterSession> callback) {
        // The activity is unused and no screen opens, so this never fails; the kit starts its
        // sign-in screen and can report failure.
        final TwitterSession session = new TwitterSession(new TwitterAuthToken());
        Twitter.getSessionManager().setActiveSession(session);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.success(new Result<TwitterSession>(session));
            }
        });
    }

    /** The stand-in opens no sign-in screen, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
