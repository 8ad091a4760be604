/*
 * Passes the result of posting a question, after the base class has normalised it, straight to
 * QuestionPostCallback without reading the body.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;

class QuestionPostHandler extends ApiResponseCallback<Object> {
    final QuestionPostCallback callback;

    QuestionPostHandler(QuestionsApi client, QuestionPostCallback callback) {
        super(client);
        this.callback = callback;
    }

    @Override
    protected void onResponse(ApiResult<Object> result) {
        callback.onQuestionPosted(result);
    }
}
