package com.alvovo.auth;

import com.belbelia.api.ApiResult;

/**
 * Same as ResponseForwarder, but delivers to a ResponseSink instead of a ResponseCallback.
 */
class ResponseForwarderAlt extends ApiResponseCallback<Object> {
    final RecipesApi client;
    final ResponseSink callback;

    ResponseForwarderAlt(RecipesApi client, ResponseSink callback) {
        super(client);
        this.client = client;
        this.callback = callback;
    }

    @Override
    protected void onResponse(ApiResult<Object> result) {
        callback.onResponse(result);
    }
}
