/*
 * Triggers paging in QuestionsFragment from scroll events, using the fragment's loading and
 * exhausted flags and its layout manager.
 */
package com.alvovo.ui;

import android.support.v7.widget.RecyclerView;

class QuestionsScrollListener extends RecyclerView.OnScrollListener {
    final QuestionsFragment fragment;
    QuestionsScrollListener(QuestionsFragment fragment) {
        this.fragment = fragment;
    }

    // Loads the next page once the list is scrolled within 10 items of its end
    @Override
    public void onScrolled(RecyclerView parent, int dx, int dy) {
        super.onScrolled(parent, dx, dy);

        if (!fragment.loading && !fragment.exhausted) {

            int visibleItemsCount = fragment.layoutManager.getChildCount();
            int totalItems = fragment.layoutManager.getItemCount();
            int passedItems = fragment.layoutManager.findFirstVisibleItemPosition();

            // Example: with 50 items, the first visible at 35 and 6 visible, 35 + 6 = 41 and 41 >=
            // 40, so the next page loads.
            if (passedItems + visibleItemsCount >= totalItems - 10) {
                fragment.loadNextPage();
            }
        }
    }
}
