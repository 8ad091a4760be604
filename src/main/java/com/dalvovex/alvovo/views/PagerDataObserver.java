/*
 * Sends both adapter change and adapter invalidation to the pager's dataSetChanged, so the pager
 * treats either event the same way.
 */
package com.dalvovex.alvovo.views;

import android.database.DataSetObserver;

class PagerDataObserver extends DataSetObserver {
    final VerticalViewPager pager;

    PagerDataObserver(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        pager.dataSetChanged();
    }

    @Override
    public void onInvalidated() {
        pager.dataSetChanged();
    }
}
