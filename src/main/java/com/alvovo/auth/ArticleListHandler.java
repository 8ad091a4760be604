/*
 * Reports a page of articles to an ArticleListCallback and works out whether more pages remain. It
 * reads meta.pagination only on a successful result. The parsed list is passed on unchanged,
 * whatever the outcome.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Article;

import java.util.ArrayList;

import org.json.JSONObject;

class ArticleListHandler extends ApiResponseCallback<ArrayList<Article>> {
    final ArticleClient client;
    final ArticleListCallback callback;

    ArticleListHandler(ArticleClient client, ArticleListCallback callback) {
        super(client);
        this.client = client;
        this.callback = callback;
    }

    @Override
    protected void onResponse(ApiResult<ArrayList<Article>> result) {
        boolean hasMore = false;
        if (result.isSuccessful() && result.getJson().optJSONObject("meta") != null) {
            JSONObject pagination = result.getJson().optJSONObject("meta").optJSONObject("pagination");
            if (pagination != null) {
                // A missing field falls back to 0. With current_page 2 and total_pages 5, hasMore
                // is true; with 5 and 5 it is false; if both are missing, 0 < 0 gives false.
                int page = pagination.optInt("current_page", 0);
                int pages = pagination.optInt("total_pages", 0);
                hasMore = page < pages;
            }
        }
        callback.onArticles(result.data, result, hasMore);
    }
}
