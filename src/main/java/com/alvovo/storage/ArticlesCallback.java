/*
 * Receives the loaded bookmark list together with any loading error.
 */
package com.alvovo.storage;

import com.alvovo.models.Article;

import java.util.List;

public interface ArticlesCallback {
    void onResult(List<Article> articles, Exception error);
}
