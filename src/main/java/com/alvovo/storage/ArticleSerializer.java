/*
 * Converts Article objects to and from JSON text for JsonFileCache, delegating to Article.toJson
 * and Article.parse.
 */
package com.alvovo.storage;

import com.alvovo.models.Article;

import org.json.JSONException;
import org.json.JSONObject;

final class ArticleSerializer implements Serializer<Article> {
    @Override
    public Article parse(String text) {
        return parseArticle(text);
    }

    @Override
    public String serialize(Article article) {
        return serializeArticle(article);
    }

    public Article parseArticle(String text) {
        Article article = null;

        try {
            // Malformed JSON is printed and returns null, which JsonFileCache skips when reading
            // the file.
            article = Article.parse(new JSONObject(text));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return article;
    }

    public String serializeArticle(Article article) {
        return article.toJson();
    }
}
