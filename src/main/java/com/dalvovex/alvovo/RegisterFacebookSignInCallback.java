/*
 * Second step of Facebook sign-up, called with the app's tokens. On a resumed screen, success
 * shows a non-cancelable invite dialog handled by RegisterInviteDialogListener, marks the user
 * registered and requests the profile. A failure clears the busy state and shows the API's error
 * message.
 */
package com.dalvovex.alvovo;

import com.belbelia.api.ApiResult;
import com.belbelia.fragments.dialogs.GenericDialogFragment;
import com.alvovo.auth.TokenCallback;
import com.manalalalem.R;

class RegisterFacebookSignInCallback implements TokenCallback {
    /**
     * Reached again by RegisterInviteDialogListener through this callback.
     */
    final RegisterActivity activity;

    RegisterFacebookSignInCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokens(String accessToken, String refreshToken, long expiresIn, ApiResult result) {
        // Tokens that arrive after the activity pauses are ignored, busy state included.
        if (!activity.resumed)
            return;
        if (result.isSuccessful()) {
            // Open invite dialog
            GenericDialogFragment dialog = GenericDialogFragment.newInstance(activity,
                    activity.getString(R.string.app_name),
                    activity.getString(R.string.invite_friends),
                    R.string.dlg_btn_ok, R.string.dlg_btn_cancel);
            // Set before the dialog shows; the dialog's cancel button and the Facebook share
            // callbacks clear it again.
            activity.inviteSent = true;
            dialog.setListener(new RegisterInviteDialogListener(this));
            // Not cancelable, so the user has to choose a button.
            dialog.setCancelable(false);
            // Shown through the support fragment manager under the tag "invite".
            dialog.show(activity.getSupportFragmentManager(), "invite");

            // The profile loads right away while the invite dialog is open.
            activity.registered = true;
            // registered is set before getProfile is requested, so the flag is in place whatever
            // the profile call does next.
            activity.registerPresenter.getProfile(activity);
        } else {
            // Failure ends the flow here: busy state cleared, the server's message shown, and no
            // dialog opened.
            activity.hideBusy();
            activity.showError(result.getErrorMessage());
        }
    }
}
