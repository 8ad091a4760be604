// Stand-in for Timothee Jeannin's AppRate, the rate-this-app prompt library: counts launches in SharedPreferences and shows the caller's dialog when the count is reached.
// Its buttons are the library's part: rate opens the app's store page, no declines, both for good; later starts the count afresh.
package com.tjeannin.apprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.app.drawable.StringIds;
import com.belbelia.typeface.IntentHelper;

public class AppRate {
    static final String PREFS = "rate_prompt";
    static final String KEY_LAUNCHES = "launches";
    static final String KEY_DONE = "done";

    private final Activity activity;
    private AlertDialog.Builder dialogBuilder;
    private long launchesUntilPrompt;

    public AppRate(Activity activity) {
        this.activity = activity;
    }

    /** The dialog to show. */
    public AppRate setCustomDialog(AlertDialog.Builder builder) {
        this.dialogBuilder = builder;
        return this;
    }

    /** How many launches pass before the dialog shows. */
    public AppRate setMinLaunchesUntilPrompt(long launches) {
        this.launchesUntilPrompt = launches;
        return this;
    }

    /** Counts this launch; the launch that reaches the count shows the dialog, until it was rated or declined. */
    public void init() {
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_DONE, false)) {
            return;
        }
        long launches = prefs.getLong(KEY_LAUNCHES, 0) + 1;
        prefs.edit().putLong(KEY_LAUNCHES, launches).apply();
        if (launches != launchesUntilPrompt || dialogBuilder == null) {
            return;
        }
        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    activity.startActivity(IntentHelper.getPlayStoreIntent(activity));
                } catch (ActivityNotFoundException e) {
                    // The app's own message for a missing store, as its side menu shows it.
                    Toast.makeText(activity, StringIds.err_google_play_not_found, Toast.LENGTH_LONG).show();
                }
                prefs.edit().putBoolean(KEY_DONE, true).apply();
                dialog.dismiss();
            }
        });
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.edit().putBoolean(KEY_DONE, true).apply();
                dialog.dismiss();
            }
        });
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.edit().putLong(KEY_LAUNCHES, 0).apply();
                dialog.dismiss();
            }
        });
    }
}
