// Stand-in for the YouTube Android Player API's YouTubeInitializationResult: the outcome of starting a player.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    /**
     * Only one value, where the library's enum has many, such as SERVICE_MISSING.
     */
    UNKNOWN_ERROR;

    /** No player service can be installed or updated here, so no result is recoverable by the user. */
    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage(toString())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
