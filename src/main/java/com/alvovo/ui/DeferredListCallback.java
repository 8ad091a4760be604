/*
 * Shared by the posted delay and ImageLoadCounter, which may both call run; the done flag turns
 * every call after the first into a no-op, so the list is appended at most once.
 */
package com.alvovo.ui;

import com.alvovo.models.Article;

import java.util.List;

/**
 * Appends the first page once: either when its thumbnails have loaded (ImageLoadCounter) or when
 * the delay posted by loadThumbnails runs out, whichever comes first.
 */
class DeferredListCallback implements Runnable {
    final ArticleListFragment fragment;
    final List<Article> list;
    private boolean done;

    DeferredListCallback(ArticleListFragment fragment, List<Article> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        if (done) {
            return;
        }
        done = true;
        fragment.appendArticles(list);
    }
}
