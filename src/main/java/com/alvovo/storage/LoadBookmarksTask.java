package com.alvovo.storage;

import android.os.AsyncTask;

import com.alvovo.models.Article;

import java.util.List;

import org.json.JSONException;

/**
 * Reloads BookmarkStore's static list off the main thread. The task result is the exception, which
 * is null on success.
 */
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
    protected void onPostExecute(Exception all) {
        deliverResult(all);
    }

    protected Exception loadInBackground(Void... params) {
        Exception all = null;

        try {
            owner.loadArticles();
        } catch (JSONException e) {
            e.printStackTrace();
            all = e;
        }

        return all;
    }

    /**
     * Runs on the main thread. callback is cleared after use, so any later delivery reports
     * nothing.
     */
    protected void deliverResult(Exception all) {
        super.onPostExecute(all);
        if (callback != null) {
            callback.onResult(BookmarkStore.articles, all);
        }
        callback = null;
    }
}
