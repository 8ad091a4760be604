/*
 * Persists API tokens in a named preferences store through BasePrefs. When tokens are saved, it
 * also updates BaseApi's in-memory token.
 */
package com.belbelia.api;

import com.belbelia.prefs.BasePrefs;

public class AuthPrefs extends BasePrefs {

    @Override
    protected String getPrefsName() {
        return "anabs_prefs_api";
    }


    // stores an empty access token
    public boolean clearAccessToken() {
        return putString("access_token", "");
    }

    /**
     * Returns true only when both tokens were written. The save time and expiry value are stored
     * as well, but their write results are ignored.
     */
    public boolean saveTokens(String accessToken, String refreshToken, long expiryTime) {
        final boolean accessSaved = putString("access_token", accessToken);
        final boolean refreshSaved = putString("refresh_token", refreshToken);
        putLong("access_token_time", System.currentTimeMillis());
        putLong("access_token_age", expiryTime);
        // Updating the shared cache here lets BaseApi use the new token without rereading
        // preferences.
        BaseApi.cachedToken = accessToken;
        return accessSaved && refreshSaved;
    }

    public String getAccessToken() {
        return getString("access_token");
    }

}
