package com.alvovo.auth;

import com.koushikdutta.async.future.FutureCallback;

class ExceptionStringCallback implements FutureCallback {
    final RecipesApi client;
    final ErrorCallback callback;

    ExceptionStringCallback(RecipesApi client, ErrorCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onCompleted(Exception e, Object result) {
        // The result is cast to String, so any non-String result throws ClassCastException here.
        deliverError(e, (String) result);
    }

    public void deliverError(Exception e, String result) {
        // The argument order flips here: the result text goes first, then the exception.
        callback.onError(result, e);
    }
}
