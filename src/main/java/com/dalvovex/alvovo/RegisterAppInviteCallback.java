/*
 * Handles the outcome of the app invite dialog on the registration screen. Every outcome ends
 * registration by clearing inviteSent and finishing RegisterActivity.
 */
package com.dalvovex.alvovo;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

/**
 * Success, cancel and error all clear inviteSent and close the registration screen.
 */
class RegisterAppInviteCallback implements FacebookCallback<com.facebook.share.widget.AppInviteDialog.Result> {
    /**
     * Set by the constructor and used by all three callbacks; the screen is finished on every
     * path.
     */
    final RegisterActivity activity;

    RegisterAppInviteCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(com.facebook.share.widget.AppInviteDialog.Result result) {
        // success, close
        activity.inviteSent = false;
        activity.finish();
    }

    @Override
    public void onCancel() {
        // Dismissed, close
        activity.inviteSent = false;
        activity.finish();
    }

    @Override
    public void onError(FacebookException error) {
        // close
        activity.inviteSent = false;
        activity.finish();
    }
}
