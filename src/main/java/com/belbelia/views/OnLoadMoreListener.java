/*
 * Callback that ListViewWithPagination fires when scrolling nears the end of its list.
 */
package com.belbelia.views;

public interface OnLoadMoreListener {
    void onLoadMore();
}
