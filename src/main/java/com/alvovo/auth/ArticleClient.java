/*
 * Starts the article requests and pairs each one with a parser and a handler that reports back
 * through a caller-supplied callback. The sections request goes through buildAlvovoRequest, while
 * the single-article and article-list requests use createAuthorizedRequest. Each handler receives
 * this client as its session.
 */
package com.alvovo.auth;

import android.content.Context;

import com.belbelia.api.ResponseParser;
import com.koushikdutta.ion.builder.Builders;
import com.alvovo.models.ArticleCate;

public class ArticleClient extends AlvovoApiBase {

    public ArticleClient(Context context) {
        super(context);
    }

    public void loadSections(final ArticleCategoriesCallback callback) {
        // The two boolean flags are passed to buildAlvovoRequest as they stand; the result is
        // parsed by the generic ResponseParser.
        Builders.Any.B request = buildAlvovoRequest("GET", apiUrl("articles/sections"), false, true);
        request.as(new ResponseParser()).setCallback(new ArticleCategoriesHandler(this, callback));
    }

    public void loadArticle(long articleId, final ArticleDetailCallback callback) {
        // For example, an id of 42 yields the path "articles/42?embed=image".
        String url = apiUrl(String.format("articles/%s?embed=image", articleId));
        createAuthorizedRequest("GET", url).as(new ArticleParser()).setCallback(new ArticleDetailHandler(this, callback));
    }

    public void loadArticles(ArticleCate category, int page, final ArticleListCallback callback) {
        Builders.Any.B request = createAuthorizedRequest("GET", apiUrl("articles?embed=image"));
        // Both page and section go in as query parameters, so category must not be null.
        request.addQuery("page", String.valueOf(page));
        request.addQuery("section", String.valueOf(category.getId()));
        request.as(new ArticleListParser()).setCallback(new ArticleListHandler(this, callback));
    }
}
