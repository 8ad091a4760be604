package com.dalvovex.alvovo.views;

import android.support.v4.view.bo;

/**
 * Receives both the previous and the new adapter.
 */
interface OnAdapterChangedListener {
    void onAdapterChanged(bo oldAdapter, bo newAdapter);
}
