/*
 * Wraps one FragmentActivity and shows each ConfirmDialog through that activity's support fragment
 * manager, under a tag the caller gives.
 */
package com.dalvovex.common.ui.dialogs;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

/**
 * Shows ConfirmDialogs over an activity.
 */
public class ConfirmDialogManager {

    private final FragmentActivity activity;

    ConfirmDialogManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The context must be the FragmentActivity the dialog shows over.
     */
    public static ConfirmDialogManager getInstance(Context context) {
        // Any other context type throws ClassCastException here, and every call builds a new
        // manager, so nothing is cached.
        return new ConfirmDialogManager((FragmentActivity) context);
    }

    public void show(String message, ConfirmDialogListener listener, String tag) {
        // The activity is also the context the dialog's texts are built with.
        ConfirmDialog.newInstance(activity, message, listener)
                .show(activity.getSupportFragmentManager(), tag);
    }
}
