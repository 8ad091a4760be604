/*
 * Receives one page of articles, the raw result, and whether further pages exist.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Article;

import java.util.ArrayList;

public interface ArticleListCallback {
    void onArticles(ArrayList<Article> articles, ApiResult result, boolean hasMore);
}
