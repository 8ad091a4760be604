// Stand-in for the rate-this-app prompt library the code names com.f.a.a_2: counts launches in SharedPreferences and shows the caller's dialog when the count is reached.
package com.f.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

public class a_2 {
    static final String PREFS = "rate_prompt";
    static final String KEY_LAUNCHES = "launches";

    private final Activity activity;
    private AlertDialog.Builder dialogBuilder;
    private long launchesUntilPrompt;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /** The dialog to show. */
    public a_2 a(AlertDialog.Builder builder) {
        this.dialogBuilder = builder;
        return this;
    }

    /** How many launches pass before the dialog shows. */
    public a_2 a(long launches) {
        this.launchesUntilPrompt = launches;
        return this;
    }

    /** Counts this launch; the launch that reaches the count shows the dialog, once. */
    public void a() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long launches = prefs.getLong(KEY_LAUNCHES, 0) + 1;
        prefs.edit().putLong(KEY_LAUNCHES, launches).apply();
        if (launches == launchesUntilPrompt && dialogBuilder != null) {
            dialogBuilder.create().show();
        }
    }
}
