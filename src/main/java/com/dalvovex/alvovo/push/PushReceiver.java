/*
 * Parse push receiver that decides where a tapped notification leads. onPushOpen reads the JSON
 * payload from the com.parse.Data extra. Unreadable data opens the splash screen. A non-empty
 * video field opens the video player in a new back stack with the splash screen beneath it.
 * Otherwise a non-empty alert is sent as a permission-limited ordered broadcast, which a receiver
 * registered through registerMessageReceiver can claim; if none does, the splash screen opens with
 * the alert. When both video and alert are empty, nothing happens after the analytics call.
 */
package com.dalvovex.alvovo.push;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import com.dalvovex.alvovo.RamadanSplashActivity;
import com.alvovo.models.Recipe;
import com.alvovo.samplevideoplayer.VideoItem;
import com.alvovo.samplevideoplayer.VideoWithAdActivity;
import com.manalalalem.R;
import com.parse.ParseAnalytics;
import com.parse.ParsePushBroadcastReceiver;

import org.json.JSONObject;

/**
 * Handles incoming push notifications and launches the application.
 */
public class PushReceiver extends ParsePushBroadcastReceiver {


    @Override
    protected void onPushOpen(final Context context, Intent intent) {
        // Records the app open with Parse analytics before any routing, including the failure
        // path.
        ParseAnalytics.trackAppOpenedInBackground(intent);

        JSONObject json = null;
        try {
            // A missing extras bundle, a missing data string or malformed JSON throws here, and
            // the catch turns that into a plain splash launch.
            String data = intent.getExtras().getString("com.parse.Data");
            json = new JSONObject(data);
        } catch (Exception e) {
            e.printStackTrace();
            // opens the splash screen
            RamadanSplashActivity.start(context, null, Intent.FLAG_ACTIVITY_NEW_TASK);
            return;
        }

        // optString returns an empty string for a missing key, so a payload without a video falls
        // through to the alert branch.
        String videoId = json.optString("video");
        if (!TextUtils.isEmpty(videoId)) {
            Recipe recipe = new Recipe().setHostedVideo(videoId);
            // The stack starts the splash screen and then the video, so Back from the video
            // returns to the splash screen.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            Intent videoIntent = new Intent(context, VideoWithAdActivity.class);
            videoIntent.putExtra("extras.videoItem", new VideoItem(recipe.getHostedVideo(), "", context.getString(R.string.ads_preroll), 0));
            videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            stackBuilder.addNextIntent(new Intent(context, RamadanSplashActivity.class));
            stackBuilder.addNextIntent(videoIntent);
            stackBuilder.startActivities();
        } else {
            // Declared final so the anonymous result receiver can capture it.
            final String alert = json.optString("alert");
            if (!TextUtils.isEmpty(alert)) {
                Intent intentAlert = new Intent("com.example.recipes.pushMessageReceived");
                intentAlert.putExtra("extra.parseMEssage", alert);
                // Ordered broadcast limited by the permission. A running receiver can set
                // RESULT_OK to claim it. It starts as RESULT_CANCELED, so if no receiver
                // claims it, the final receiver opens the splash with the alert.
                context.sendOrderedBroadcast(intentAlert, "com.example.recipes.local", new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        boolean isForeground = getResultCode() == Activity.RESULT_OK;
                        if (!isForeground) {
                            openSplashWithMessage(context, alert);
                        }
                    }
                }, null, Activity.RESULT_CANCELED, null, null);
            }
        }
    }

    private void openSplashWithMessage(Context context, String alert) {
        // Checks again for empty text, so a call without an alert launches nothing.
        if (!TextUtils.isEmpty(alert)) {
            RamadanSplashActivity.start(context, alert, Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    /**
     * Registers a receiver for push messages delivered while the app is running.
     */
    public static void registerMessageReceiver(Context context, BroadcastReceiver receiver) {
        // Uses the same action and permission as the broadcast in onPushOpen, so a receiver
        // registered here can set RESULT_OK to claim a message; the caller owns the registration
        // and must unregister it.
        context.registerReceiver(receiver, new IntentFilter("com.example.recipes.pushMessageReceived"), "com.example.recipes.local", null);
    }

}
