/*
 * Scroll listener that passes every event on to the caller's listener on ListViewWithPagination.
 * It also asks for the next page once the visible rows reach within ten items of the end.
 */
package com.belbelia.views;

import android.widget.AbsListView;

class PaginationScrollListener implements AbsListView.OnScrollListener {
    final ListViewWithPagination pagination;

    PaginationScrollListener(ListViewWithPagination pagination) {
        this.pagination = pagination;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (pagination.userScrollListener != null) {
            pagination.userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (pagination.onLoadMoreListener != null) {
            if (pagination.loadingView != null) {
                // The loading footer counts as a list item, so it is removed here to count only
                // real rows.
                totalItemCount--;
            }

            // Example: 50 items with a footer gives 49, so the threshold is 39; first visible 30
            // plus 10 visible makes 40, so a load fires once, and canLoadMore blocks repeats until
            // finishLoading.
            if (totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount - 10) && pagination.canLoadMore && !pagination.noMoreItems) {
                pagination.canLoadMore = false;
                pagination.showLoading();
                pagination.onLoadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (pagination.userScrollListener != null) {
            pagination.userScrollListener.onScrollStateChanged(absListView, scrollState);
        }
    }
}
