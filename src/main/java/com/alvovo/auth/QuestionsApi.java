/*
 * Builds both question requests through createAuthorizedRequest: a paged GET whose result
 * QuestionsPageHandler parses, and a form POST of title and text whose result QuestionPostHandler
 * forwards.
 */
package com.alvovo.auth;

import android.content.Context;

import com.belbelia.api.ResponseParser;
import com.koushikdutta.ion.builder.Builders;

/**
 * Questions to the kitchen: the paged list and posting a new question.
 */
public class QuestionsApi extends AlvovoApiBase {

    public QuestionsApi(Context context) {
        super(context);
    }

    public void getQuestions(int page, QuestionsPageCallback callback) {
        Builders.Any.B request = createAuthorizedRequest("GET", apiUrl("questions"));
        // The page goes into the query string, so page 2 requests questions?page=2;
        // QuestionsPageHandler then works out whether more pages follow.
        request.addQuery("page", String.valueOf(page));
        request.as(new ResponseParser()).setCallback(new QuestionsPageHandler(this, callback));
    }

    public void postQuestion(String title, String question, QuestionPostCallback callback) {
        createAuthorizedRequest("POST", apiUrl("questions"))
                .setBodyParameter("title", title)
                .setBodyParameter("question", question)
                .as(new ResponseParser()).setCallback(new QuestionPostHandler(this, callback));
    }
}
