/*
 * Handles the buttons of the invite dialog shown after Facebook login, reaching LoginActivity
 * through the sign-in callback that created it.
 */
package com.dalvovex.alvovo;

import com.belbelia.fragments.dialogs.GenericDialogFragment;
import com.belbelia.fragments.dialogs.GenericDialogListener;

/*package*/ class LoginInviteDialogListener implements GenericDialogListener {

    final LoginFacebookSignInCallback parent;

    LoginInviteDialogListener(LoginFacebookSignInCallback parent) {
        this.parent = parent;
    }

    @Override
    public boolean onButtonClick(GenericDialogFragment sender, int button) {

        // Button 0 shows the Facebook app invite. Button 1 abandons sharing and closes the screen. The
        // dialog is dismissed in both cases.
        switch (button) {
            case 0:
                parent.activity.showAppInvite();
                break;
            case 1:
                parent.activity.shareStarted = false;
                parent.activity.finish();
                break;
        }

        // A button index other than 0 or 1 matches no case and only dismisses the dialog.
        sender.dismiss();

        // Always returns false, after the dialog has already been dismissed here.
        return false;
    }
}
