/*
 * Persists a signed-in flag and the current user's profile through the key/value methods inherited
 * from BasePrefs. The profile is stored as its JSON text and parsed back on each read.
 */
package com.alvovo.account;

import com.belbelia.prefs.BasePrefs;
import com.alvovo.models.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

class AccountPrefs extends BasePrefs {

    @Override
    protected String getPrefsName() {
        // The store name is SessionManager's canonical name plus ".prefs", so it is tied to that
        // class rather than to this one.
        return SessionManager.class.getCanonicalName() + ".prefs";
    }

    public void setSignedIn(boolean value) {
        // False removes the key instead of writing false; isSignedIn reads a missing key as false,
        // so both give the same answer.
        if (value)
            putBoolean(KEY_SIGNED_IN, true);
        else
            remove(KEY_SIGNED_IN);
    }

    public boolean isSignedIn() {
        return getBoolean(KEY_SIGNED_IN, false);
    }

    public void setAccount(UserProfile value) {
        // Null clears the stored profile instead of writing anything.
        if (value == null)
            remove(KEY_ACCOUNT);
        else
            putString(KEY_ACCOUNT, value.toJson());
    }

    public UserProfile getAccount() {
        String json = getString(KEY_ACCOUNT);
        // A missing key, or text that fails to parse as JSON, yields null; the parse failure is
        // only printed.
        if (json != null) {
            try {
                return UserProfile.fromJson(new JSONObject(json));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    //Constants
    static private final String KEY_SIGNED_IN = "key.signIn";
    static private final String KEY_ACCOUNT = "key.account";
}
