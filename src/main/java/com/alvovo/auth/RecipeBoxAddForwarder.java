/*
 * Holds the RecipesApi that created it but reads only the callback. The base class has already
 * turned any error into a result that carries an exception.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;

/**
 * Passes every result of adding to the recipe box to the callback unchanged, whether or not it
 * succeeded.
 */
class RecipeBoxAddForwarder extends ApiResponseCallback<Object> {
    final RecipesApi client;
    final ResponseCallback callback;

    RecipeBoxAddForwarder(RecipesApi client, ResponseCallback callback) {
        super(client);
        this.client = client;
        this.callback = callback;
    }

    @Override
    protected void onResponse(ApiResult<Object> result) {
        callback.onResponse(result);
    }
}
