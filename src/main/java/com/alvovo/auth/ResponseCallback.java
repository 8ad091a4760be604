package com.alvovo.auth;

import com.belbelia.api.ApiResult;

/**
 * Has the same shape as ResponseSink. The result is passed raw.
 */
public interface ResponseCallback {
    void onResponse(ApiResult result);
}
