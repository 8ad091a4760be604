package com.alvovo.auth;

import com.belbelia.api.ApiResult;

/**
 * Passes every result to the callback unchanged, whether or not it succeeded.
 */
class ResponseForwarder extends ApiResponseCallback<Object> {
    final RecipesApi client;
    final ResponseCallback callback;

    ResponseForwarder(RecipesApi client, ResponseCallback callback) {
        super(client);
        this.client = client;
        this.callback = callback;
    }

    @Override
    protected void onResponse(ApiResult<Object> result) {
        callback.onResponse(result);
    }
}
