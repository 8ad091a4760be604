/*
 * Parses a body with the base ResponseParser and, on success, turns the top-level "data" array
 * into Article objects stored as the result's data.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.belbelia.api.ResponseParser;
import com.alvovo.models.Article;

import java.util.ArrayList;

import org.json.JSONArray;

public class ArticleListParser extends ResponseParser<ArrayList<Article>> {

    @Override
    protected ApiResult<ArrayList<Article>> parseResponse(String body) {
        // A failed result, or one without a data array, is returned with its data left unset.
        ApiResult result = super.parseResponse(body);
        JSONArray jsonArray = null;
        if (result != null && result.isSuccessful()) {
            jsonArray = result.getJson().optJSONArray("data");
        }
        if (result != null && jsonArray != null) {
            result.data = Article.parseList(jsonArray);
        }
        return result;
    }
}
