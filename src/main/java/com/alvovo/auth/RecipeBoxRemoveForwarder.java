/*
 * Removal counterpart of RecipeBoxAddForwarder: after the base class normalises errors into the
 * ApiResult, onResponse passes it to the ResponseSink without reading the body.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;

/**
 * Same as RecipeBoxAddForwarder, for removing from the recipe box; it delivers to a ResponseSink
 * instead of a ResponseCallback.
 */
class RecipeBoxRemoveForwarder extends ApiResponseCallback<Object> {
    final RecipesApi client;
    final ResponseSink callback;

    RecipeBoxRemoveForwarder(RecipesApi client, ResponseSink callback) {
        super(client);
        this.client = client;
        this.callback = callback;
    }

    @Override
    protected void onResponse(ApiResult<Object> result) {
        callback.onResponse(result);
    }
}
