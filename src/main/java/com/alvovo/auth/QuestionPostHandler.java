package com.alvovo.auth;

import com.belbelia.api.ApiResult;

class QuestionPostHandler extends ApiResponseCallback<Object> {
    final QuestionsApi client;
    final QuestionPostCallback callback;

    QuestionPostHandler(QuestionsApi client, QuestionPostCallback callback) {
        super(client);
        this.client = client;
        this.callback = callback;
    }

    @Override
    protected void onResponse(ApiResult<Object> result) {
        callback.onQuestionPosted(result);
    }
}
