/*
 * Callback that receives both the replaced and the replacing PagerAdapter of a pager.
 */
package com.dalvovex.alvovo.views;

import android.support.v4.view.PagerAdapter;

interface OnAdapterChangedListener {
    void onAdapterChanged(PagerAdapter oldAdapter, PagerAdapter newAdapter);
}
