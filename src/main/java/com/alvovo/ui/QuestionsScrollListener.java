package com.alvovo.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.co;

class QuestionsScrollListener extends co {
    final QuestionsFragment fragment;
    QuestionsScrollListener(QuestionsFragment fragment) {
        this.fragment = fragment;
    }

    // Loads the next page once the list is scrolled within 10 items of its end
    @Override
    public void a(RecyclerView parent, int dx, int dy) {
        super.a(parent, dx, dy);

        if (!fragment.loading && !fragment.exhausted) {

            int visibleItemsCount = fragment.layoutManager.h();
            int totalItems = fragment.layoutManager.x();
            int passedItems = fragment.layoutManager.p();

            // For example, 35 passed plus 6 visible is 41, which reaches 50 - 10 = 40, so the next
            // page loads.
            if (passedItems + visibleItemsCount >= totalItems - 10) {
                fragment.loadNextPage();
            }
        }
    }
}
