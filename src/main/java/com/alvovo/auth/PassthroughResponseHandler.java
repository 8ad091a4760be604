package com.alvovo.auth;

import com.belbelia.api.ApiResult;

/**
 * Forwards every result to onPasswordRecovery with no success check or parsing.
 */
class PassthroughResponseHandler extends ApiResponseCallback<Object> {
    final AuthClient session;
    final RecoverPasswordCallback callback;

    PassthroughResponseHandler(AuthClient session, RecoverPasswordCallback callback) {
        super(session);
        this.session = session;
        this.callback = callback;
    }

    @Override
    protected void onResponse(ApiResult<Object> result) {
        callback.onPasswordRecovery(result);
    }
}
