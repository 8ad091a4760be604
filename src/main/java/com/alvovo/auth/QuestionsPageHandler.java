/*
 * Parses the data array into questions and reads meta.pagination, so the caller learns the total
 * page count and whether another page follows.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Question;

import java.util.ArrayList;

import org.json.JSONObject;

class QuestionsPageHandler extends ApiResponseCallback<Object> {
    final QuestionsPageCallback callback;

    QuestionsPageHandler(QuestionsApi client, QuestionsPageCallback callback) {
        super(client);
        this.callback = callback;
    }

    @Override
    protected void onResponse(ApiResult<Object> result) {
        // These defaults make a failed or unpaginated response report an empty list, zero pages
        // and no next page.
        ArrayList<Question> questions = new ArrayList<>();
        int pages = 0;
        boolean hasNext = false;
        if (result.isSuccessful()) {
            questions = Question.parseList(result.getJson().optJSONArray("data"));
            JSONObject meta = result.getJson().optJSONObject("meta");
            JSONObject pagination = meta == null ? null : meta.optJSONObject("pagination");
            if (pagination != null) {
                pages = pagination.optInt("total_pages", 0);
                // With current_page 2 and total_pages 3, 2 < 3 gives true; on the last page, 3 < 3
                // gives false. A missing current_page counts as 0.
                hasNext = pagination.optInt("current_page", 0) < pages;
            }
        }
        callback.onQuestionsLoaded(questions, pages, result, hasNext);
    }
}
