package com.alvovo.auth;

import com.belbelia.api.ApiResult;

/**
 * Has the same shape as ResponseCallback, and is used by RecipeBoxRemoveForwarder.
 */
public interface ResponseSink {
    void onResponse(ApiResult result);
}
