/*
 * Callback used by QuestionPostHandler; the ApiResult is its only argument.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;

/**
 * Gets the outcome of posting a question; success or failure only.
 */
public interface QuestionPostCallback {
    void onQuestionPosted(ApiResult result);
}
