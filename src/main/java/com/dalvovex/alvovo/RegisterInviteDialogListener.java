/*
 * Handles the buttons of the invite dialog shown after Facebook sign-up, reaching RegisterActivity
 * through the sign-in callback that created it.
 */
package com.dalvovex.alvovo;

import com.belbelia.fragments.dialogs.GenericDialogFragment;
import com.belbelia.fragments.dialogs.GenericDialogListener;

class RegisterInviteDialogListener implements GenericDialogListener {
    final RegisterFacebookSignInCallback outer;

    RegisterInviteDialogListener(RegisterFacebookSignInCallback outer) {
        this.outer = outer;
    }

    @Override
    public boolean onButtonClick(GenericDialogFragment fragment, int which) {
        // Button 0 shows the Facebook app invite; button 1 clears inviteSent and closes registration. Every
        // button dismisses the dialog.
        switch (which) {
            case 0:
                outer.activity.showAppInvite();
                break;
            case 1:
                outer.activity.inviteSent = false;
                outer.activity.finish();
                break;
        }
        fragment.dismiss();
        // Any index other than 0 or 1 only dismisses the dialog; the listener always returns
        // false.
        return false;
    }
}
