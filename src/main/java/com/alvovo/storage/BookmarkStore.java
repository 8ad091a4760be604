/*
 * Keeps bookmarked articles in a static list shared by every instance and mirrors it to the
 * "Bookmarks" file in the app's files directory through JsonFileCache. The first construction
 * loads the file synchronously, and loadAsync reloads it on a background task. add and remove
 * change the file and the list together, so the list must already be loaded before either runs.
 */
package com.alvovo.storage;

import android.content.Context;

import com.alvovo.models.Article;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BookmarkStore {

    private final Context context;
    /**
     * Shared across instances; null until the first constructor or loadArticles call fills it.
     */
    static List<Article> articles;
    private static Serializer<Article> serializer = new ArticleSerializer();

    public BookmarkStore(Context context) {
        this.context = context;
        // Only the first instance reads the file; later instances reuse the list already in
        // memory.
        if (articles == null) {
            try {
                loadArticles();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public void loadAsync(ArticlesCallback callback) {
        new LoadBookmarksTask(this, callback).execute();
    }

    /**
     * Appends the article to the "Bookmarks" file and to the shared list, unless it is there already.
     */
    public void add(Article article) throws IOException, JSONException {
        // The file append runs before the contains check, so an article already bookmarked is
        // written again; load keeps only the first of equal entries.
        new JsonFileCache<Article>("", "Bookmarks", context, serializer).save(article);
        if (!articles.contains(article)) {
            articles.add(article);
        }
    }

    /**
     * Drops the article from the shared list and rewrites the "Bookmarks" file without it.
     */
    public void remove(Article article) throws IOException, JSONException {
        articles.remove(article);
        JsonFileCache<Article> cache = new JsonFileCache<Article>("", "Bookmarks", context, serializer);
        // Deleting first makes save start from an empty array, so the file ends up holding exactly
        // the remaining list.
        cache.delete();
        cache.save(articles.toArray(new Article[0]));
    }

    public boolean contains(Article article) {
        return articles.contains(article);
    }

    final void loadArticles() throws JSONException {
        JsonFileCache<Article> cache = new JsonFileCache<Article>("", "Bookmarks", context, serializer);
        // Replaces the shared list wholesale; a missing or unparsable file gives an empty list.
        articles = cache.load();
        if (articles == null) {
            articles = new ArrayList<Article>();
        }
    }
}
