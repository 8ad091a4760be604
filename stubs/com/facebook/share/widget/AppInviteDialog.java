// Stand-in for the Facebook SDK's AppInviteDialog: the invite "shows" and is reported as sent to the callback registered for the activity.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.AppInviteContent;

import java.util.Map;
import java.util.WeakHashMap;

public class AppInviteDialog {
    private static final Map<Activity, FacebookCallback<Result>> callbacks =
            new WeakHashMap<Activity, FacebookCallback<Result>>();

    private final Activity activity;

    public AppInviteDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow() {
        // Always true, whereas the SDK checks that an invite dialog is available.
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        // The callback manager is ignored; the SDK delivers results through it.
        callbacks.put(activity, callback);
    }

    /** The invite is sent as soon as it shows; the callback hears of it later on the main thread. */
    public static void show(Activity activity, AppInviteContent content) {
        final FacebookCallback<Result> callback = callbacks.get(activity);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(new Result());
                }
            });
        }
    }

    public static final class Result {
    }
}
