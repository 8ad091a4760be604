/*
 * Adapts Ion's untyped FutureCallback for the string request in printRecipe to
 * StringResultCallback. Unlike ApiResponseCallback, it builds no ApiResult, so Ion's exception and
 * text reach the callback as they are.
 */
package com.alvovo.auth;

import com.koushikdutta.async.future.FutureCallback;

class StringResultHandler implements FutureCallback {
    final RecipesApi client;
    final StringResultCallback callback;

    StringResultHandler(RecipesApi client, StringResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onCompleted(Exception e, Object result) {
        // The result is cast to String, so any non-String result throws ClassCastException here.
        deliverResult(e, (String) result);
    }

    public void deliverResult(Exception e, String result) {
        // The argument order flips here: the result text goes first, then the exception.
        callback.onResult(result, e);
    }
}
