/*
 * Shared completion step for every handler built on it. It turns Ion's callback arguments into a
 * non-null ApiResult, so subclasses only decide what to read from that result.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.belbelia.api.BaseApi;
import com.koushikdutta.async.future.FutureCallback;

import java.util.concurrent.CancellationException;

/**
 * Base of the response handlers: turns Ion's (exception, result) pair into one ApiResult and hands
 * it to onResponse. A missing result (no connection, unreadable body) becomes a failed ApiResult
 * carrying the exception; an error the API itself reported carries an AlvovoApiException. A
 * request its caller cancelled reaches no handler.
 */
public abstract class ApiResponseCallback<T> implements FutureCallback<ApiResult<T>> {
    public ApiResponseCallback(BaseApi api) {
    }

    @Override
    public void onCompleted(Exception e, ApiResult<T> result) {
        if (e instanceof CancellationException) {
            return;
        }
        // With no result, the exception Ion reported is kept; if Ion gave neither, a "No response"
        // error is used instead, so a failed result always carries an exception.
        if (result == null) {
            result = new ApiResult<T>();
            result.fail(e != null ? e : new AlvovoApiException("No response"));
        } else if (!result.isSuccessful() && result.getException() == null && result.getJson() != null) {
            result.setException(new AlvovoApiException(result.getErrorMessage()));
        }
        onResponse(result);
    }

    protected abstract void onResponse(ApiResult<T> result);
}
