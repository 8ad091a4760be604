/*
 * Turns list scrolling into RecipeListListener calls and applies the adapter's parallax on every
 * scroll event. onScrollTop fires on each event while the first row is visible, and also when the
 * first visible index drops during a fling. onScrollDown fires whenever that index rises. Example:
 * index 3 to 5 gives onScrollDown, while 5 to 4 gives nothing unless the list is flinging.
 */
package com.alvovo.ui;

import android.widget.AbsListView;

class RecipeScrollListener implements android.widget.AbsListView.OnScrollListener {

	final RecipeListFragment owner;

	RecipeScrollListener(RecipeListFragment owner) {
		super();
		this.owner = owner;

		this.lastFirstVisible = 0;
		this.flinging = false;
	}

	private int lastFirstVisible;
	private boolean flinging;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		if (scrollState == SCROLL_STATE_FLING) {
			flinging = true;
		} else {
			flinging = false;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		if (firstVisibleItem == 0 && owner.getListener() != null) {
			owner.listener.onScrollTop();
		}

		if (firstVisibleItem < lastFirstVisible && flinging
				&& owner.getListener() != null) {

			owner.listener.onScrollTop();
		}

		if (firstVisibleItem > lastFirstVisible
				&& owner.getListener() != null) {
			owner.listener.onScrollDown();
		}

		owner.adapter.applyParallax(owner.listView);

		this.lastFirstVisible = firstVisibleItem;
	}
}
