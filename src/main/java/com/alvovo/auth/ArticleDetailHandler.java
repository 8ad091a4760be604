package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Article;

class ArticleDetailHandler extends ApiResponseCallback<Article> {
    final ArticleClient client;
    final ArticleDetailCallback callback;

    ArticleDetailHandler(ArticleClient client, ArticleDetailCallback callback) {
        super(client);
        this.client = client;
        this.callback = callback;
    }

    /**
     * Data is whatever ArticleParser set. It is unset there when the response failed or had no
     * data object.
     */
    @Override
    protected void onResponse(ApiResult<Article> result) {
        callback.onArticle(result.data, result);
    }
}
