/*
 * Static entry points for signing in and out. Each call builds a fresh AccountPrefs, so all state
 * lives in that preferences store. signIn stores the profile and then raises the flag; signOut
 * clears both and then drops the API auth token.
 */
package com.alvovo.account;

import com.alvovo.auth.ApiBase;
import com.alvovo.details.BaseApplication;
import com.alvovo.models.UserProfile;

public class SessionManager {

    public static void signIn(UserProfile account) {
        AccountPrefs prefs = new AccountPrefs();
        prefs.setAccount(account);
        prefs.setSignedIn(true);
    }

    public static void signOut() {
        AccountPrefs prefs = new AccountPrefs();
        prefs.setAccount(null);
        prefs.setSignedIn(false);
        // Needs BaseApplication.instance to be non-null, since its context builds the ApiBase.
        new ApiBase(BaseApplication.instance.getApplicationContext()).clearAuthToken();
    }

    public static boolean isSignedIn() {
        return new AccountPrefs().isSignedIn();
    }

    public static UserProfile getAccount() {
        return new AccountPrefs().getAccount();
    }
}
