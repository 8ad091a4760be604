// Stand-in for Google Play services' GooglePlayServicesUtil: the stand-in services are always present, so availability is reported as SUCCESS.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** There is nothing to install or update here, so no error can be resolved by the user. */
    public static boolean isUserRecoverableError(int errorCode) {
        // Always false, whereas the SDK returns true for a missing or outdated service.
        return false;
    }

    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode,
            DialogInterface.OnCancelListener cancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }
}
