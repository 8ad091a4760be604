/*
 * Turns the response for the article sections request into a list of categories for an
 * ArticleCategoriesCallback. It reads the top-level "data" array only when the result is
 * successful. The callback is invoked exactly once per response, success or not.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.ArticleCate;

import java.util.ArrayList;

import org.json.JSONArray;

class ArticleCategoriesHandler extends ApiResponseCallback<Object> {
    final ArticleClient client;
    final ArticleCategoriesCallback callback;

    ArticleCategoriesHandler(ArticleClient client, ArticleCategoriesCallback callback) {
        super(client);
        this.client = client;
        this.callback = callback;
    }

    @Override
    protected void onResponse(ApiResult<Object> result) {
        // On a failed result this empty list is what the callback gets, so callers never receive
        // null from this path.
        ArrayList<ArticleCate> sections = new ArrayList<>();
        if (result.isSuccessful()) {
            JSONArray data = result.getJson().optJSONArray("data");
            sections = ArticleCate.parseList(data);
        }
        callback.onSections(sections, result);
    }
}
