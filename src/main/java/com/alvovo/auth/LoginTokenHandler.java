/*
 * Reads the access token, refresh token and expiry from a sign-in response, stores them through
 * AuthPrefs and reports them to the TokenCallback.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.belbelia.api.AuthPrefs;

class LoginTokenHandler extends ApiResponseCallback<Object> {
    final AuthClient session;
    final TokenCallback callback;

    LoginTokenHandler(AuthClient session, TokenCallback callback) {
        super(session);
        this.session = session;
        this.callback = callback;
    }

    @Override
    protected void onResponse(ApiResult<Object> result) {
        // On failure the callback still runs, with empty token strings and an expiry of 0, so
        // callers have to check the result and not the strings.
        String access = "";
        String refresh = "";
        long expires = 0;
        if (result.isSuccessful()) {
            access = result.getJson().optString("access_token");
            refresh = result.getJson().optString("refresh_token");
            // The three values are read from the top level of the JSON, not from a data object;
            // missing keys give empty strings and 0.
            expires = result.getJson().optLong("expires_in");
            // On success the shared instance is reset before the new tokens are saved, and the
            // callback runs after both.
            AuthClient.instance = null;
            new AuthPrefs().saveTokens(access, refresh, expires);
        }
        callback.onTokens(access, refresh, expires, result);
    }
}
