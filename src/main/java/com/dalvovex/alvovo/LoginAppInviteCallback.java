/*
 * Handles the outcome of the app invite dialog opened from the login screen. Success, cancel and
 * error each clear shareStarted and finish LoginActivity, so the screen closes whatever the user
 * does with the invite.
 */
package com.dalvovex.alvovo;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.AppInviteDialog;

/*package*/ class LoginAppInviteCallback implements FacebookCallback<AppInviteDialog.Result> {

    /**
     * The login screen whose shareStarted flag and lifetime these callbacks end.
     */
    final LoginActivity activity;

    LoginAppInviteCallback(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Every outcome ends the same way: sharing is marked over and the login screen closes, so
     * nothing is left waiting on the share.
     */
    @Override
    public void onSuccess(AppInviteDialog.Result result) {

        activity.shareStarted = false;
        activity.finish();
    }

    @Override
    public void onCancel() {
        activity.shareStarted = false;
        activity.finish();
    }

    @Override
    public void onError(FacebookException error) {
        activity.shareStarted = false;
        activity.finish();
    }
}
