/*
 * Builds a UserProfile from the response's "data" object and hands it to a ModelCallback. Parsing
 * happens only on a successful result, and the callback is called exactly once either way.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.UserProfile;

class SingleModelHandler extends ApiResponseCallback<Object> {
    final AuthClient session;
    final ModelCallback callback;

    SingleModelHandler(AuthClient session, ModelCallback callback) {
        super(session);
        this.session = session;
        this.callback = callback;
    }

    @Override
    protected void onResponse(ApiResult<Object> result) {
        // It stays null on failure, so callbacks must check it before use.
        UserProfile user = null;
        if (result.isSuccessful()) {
            user = UserProfile.fromJson(result.getJson().optJSONObject("data"));
        }
        callback.onModelLoaded(user, result);
    }
}
