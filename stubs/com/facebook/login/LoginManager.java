// Stand-in for the Facebook SDK's LoginManager: sign-in succeeds at once with a new token for this device's stand-in user.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.HashSet;
import java.util.Random;
import java.util.UUID;

public class LoginManager {
    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The callback manager is ignored here; in the SDK the callback is registered with it and
        // called from its onActivityResult.
        this.callback = callback;
    }

    /**
     * Signs in the user of this device (its id is made once and kept in the app's preferences) with
     * the permissions asked for. The result reaches the callback later on the main thread, as it
     * would after the sign-in screen.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        SharedPreferences prefs = activity.getSharedPreferences("facebook_stand_in", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            userId = String.valueOf(100000000L + new Random().nextInt(900000000));
            prefs.edit().putString("user_id", userId).apply();
        }
        final AccessToken token = new AccessToken(UUID.randomUUID().toString().replace("-", ""), userId,
                new HashSet<String>(permissions));
        AccessToken.setCurrentAccessToken(token);
        final FacebookCallback<LoginResult> target = callback;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onSuccess(new LoginResult(token));
                }
            });
        }
    }

    public void logOut() {
        // Only the token is cleared; the SDK's logOut also clears the current Profile.
        AccessToken.setCurrentAccessToken(null);
    }
}
