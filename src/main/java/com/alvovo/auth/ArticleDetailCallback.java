/*
 * Receives one article together with the raw API result.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Article;

public interface ArticleDetailCallback {
    void onArticle(Article article, ApiResult result);
}
