/*
 * Second step of Facebook login, called with the app's own tokens. While the screen is resumed, a
 * successful result opens a non-cancelable invite dialog, sets shareStarted and loginPending and
 * starts loading the profile. A failed result clears the busy state and shows the API's error
 * message. The dialog's buttons go to LoginInviteDialogListener, which reaches the activity
 * through this callback.
 */
package com.dalvovex.alvovo;

import com.belbelia.api.ApiResult;
import com.belbelia.fragments.dialogs.GenericDialogFragment;
import com.alvovo.auth.TokenCallback;
import com.manalalalem.R;

/*package*/ class LoginFacebookSignInCallback implements TokenCallback {

    final LoginActivity activity;

    LoginFacebookSignInCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokens(String accessToken, String refreshToken, long expiresIn, ApiResult result) {

        // Results that arrive while the activity is not resumed are dropped, so no dialog is shown
        // on a paused screen.
        if (activity.resumed) {

            // Only the ApiResult decides the branch; the token arguments are not read here.
            if (result.isSuccessful()) {

                // The title is the app name and the message the invite text, with OK and Cancel as
                // the two buttons.
                final GenericDialogFragment dialog = GenericDialogFragment
                        .newInstance(
                                activity,
                                activity.getString(R.string.app_name),
                                activity.getString(R.string.invite_friends),
                                R.string.dlg_btn_ok, R.string.dlg_btn_cancel);

                // Set before the dialog appears. The dialog and share callbacks clear it again.
                activity.shareStarted = true;

                dialog.setListener(new LoginInviteDialogListener(this));
                // The dialog cannot be cancelled, so it closes only through a button, and every
                // button reaches LoginInviteDialogListener.
                dialog.setCancelable(false);
                dialog.show(activity.getSupportFragmentManager(), "invite");

                // loginPending is already set when getProfile is asked for the profile, so it is
                // in place whatever the profile call does next.
                activity.loginPending = true;
                activity.loginPresenter.getProfile(activity);
            }
            else {
                // The busy state is cleared before the server's message is shown, and no dialog is
                // opened.
                activity.hideBusy();
                activity.showError(result.getErrorMessage());
            }
        }
    }
}
