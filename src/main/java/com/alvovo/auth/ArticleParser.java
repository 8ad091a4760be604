/*
 * Same flow as ArticleListParser for a single article: on success, the body's "data" object
 * becomes the result's data through Article.parse.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.belbelia.api.ResponseParser;
import com.alvovo.models.Article;

import org.json.JSONObject;

public class ArticleParser extends ResponseParser<Article> {

    @Override
    protected ApiResult<Article> parseResponse(String body) {
        ApiResult result = super.parseResponse(body);
        JSONObject json = null;
        if (result != null && result.isSuccessful()) {
            json = result.getJson().optJSONObject("data");
        }
        // When data is missing or is not an object, the result comes back without data.
        if (result != null && json != null) {
            result.data = Article.parse(json);
        }
        return result;
    }
}
