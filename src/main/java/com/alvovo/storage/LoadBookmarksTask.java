/*
 * Reloads the shared bookmark list off the main thread and hands it to an ArticlesCallback on the
 * main thread. The background step returns only the error; the list is read from BookmarkStore's
 * static field at delivery.
 */
package com.alvovo.storage;

import android.os.AsyncTask;

import com.alvovo.models.Article;

import java.util.List;

import org.json.JSONException;

class LoadBookmarksTask extends AsyncTask<Void, List<Article>, Exception> {

    final BookmarkStore owner;
    private ArticlesCallback callback;

    LoadBookmarksTask(BookmarkStore owner, ArticlesCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected Exception doInBackground(Void... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(Exception error) {
        deliverResult(error);
    }

    protected Exception loadInBackground(Void... params) {
        Exception error = null;

        try {
            // Replaces BookmarkStore.articles, so the callback sees whichever list that field
            // holds at delivery.
            owner.loadArticles();
        } catch (JSONException e) {
            e.printStackTrace();
            error = e;
        }

        return error;
    }

    protected void deliverResult(Exception error) {
        super.onPostExecute(error);
        if (callback != null) {
            callback.onResult(BookmarkStore.articles, error);
        }
        // Clearing the callback makes delivery happen at most once and drops the reference.
        callback = null;
    }
}
