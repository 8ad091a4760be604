/*
 * Handles a token response by storing the tokens through AuthPrefs and then delivering the user
 * profile given at construction. The static AuthClient.instance is cleared before the tokens are
 * saved. Both steps happen only on success.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.belbelia.api.AuthPrefs;
import com.alvovo.models.UserProfile;

class TokenSaveHandler extends ApiResponseCallback<Object> {
    final AuthClient session;
    final ModelResultCallback handler;
    final UserProfile user;

    TokenSaveHandler(AuthClient session, ModelResultCallback handler, UserProfile user) {
        super(session);
        this.session = session;
        this.handler = handler;
        this.user = user;
    }

    @Override
    protected void onResponse(ApiResult<Object> result) {
        if (result.isSuccessful()) {
            // optString and optLong give an empty string and 0 when the fields are absent, and
            // those values are saved as they are.
            String access = result.getJson().optString("access_token");
            String refresh = result.getJson().optString("refresh_token");
            long expires = result.getJson().optLong("expires_in");
            AuthClient.instance = null;
            new AuthPrefs().saveTokens(access, refresh, expires);
        }
        // This runs on failure too, and passes the same user that was supplied when the handler
        // was built.
        handler.deliver(user, result);
    }
}
