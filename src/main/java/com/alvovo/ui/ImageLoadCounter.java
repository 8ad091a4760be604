/*
 * Serves as the image loading listener for first-page thumbnails: every loaded, failed or
 * cancelled image adds one to the fragment's finishedLoads, so all counters of one fragment share
 * a single tally.
 */
package com.alvovo.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alvovo.models.Article;

import java.util.List;

/**
 * Counts the first page's finished thumbnail loads in the fragment's finishedLoads. When limit of
 * them are done the delayed callback is cancelled and run at once.
 */
class ImageLoadCounter implements ImageLoadingListener {
    final ArticleListFragment fragment;
    final int limit;
    final Handler handler;
    final DeferredListCallback callback;

    ImageLoadCounter(ArticleListFragment fragment, int limit, Handler handler, DeferredListCallback callback, List<Article> list) {
        this.fragment = fragment;
        this.limit = limit;
        this.handler = handler;
        this.callback = callback;
    }

    private void countOne() {
        fragment.finishedLoads++;
        if (fragment.finishedLoads >= limit) {
            // The pending post is removed before running, so the delayed path does not fire later;
            // counts past the limit call run again, which DeferredListCallback's done flag
            // ignores. With a limit of 4, the fourth finished load appends the list.
            handler.removeCallbacks(callback);
            callback.run();
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        countOne();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        countOne();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        countOne();
    }
}
