package com.dalvovex.alvovo;

import android.view.View;

import com.alvovo.account.SessionManager;

/**
 * Signs the user out, opens the home screen and closes the account screen.
 */
class AccountLogoutListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountLogoutListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The local session is cleared first, then the Facebook login, so neither stays signed in.
        SessionManager.signOut();
        // Log out from Facebook too.
        com.facebook.login.LoginManager.getInstance().logOut();
        RamadanHomeActivity.startWithFlag(activity, true);
        activity.finish();
    }
}
