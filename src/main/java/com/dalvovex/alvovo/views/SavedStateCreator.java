package com.dalvovex.alvovo.views;

import android.os.Parcel;

/**
 * Rebuilds SavedState from a parcel using the given class loader, and sizes arrays of it.
 */
final class SavedStateCreator implements android.support.v4.d.e_2 {
    @Override
    public VerticalViewPager.SavedState a(Parcel in, ClassLoader loader) {
        return new VerticalViewPager.SavedState(in, loader);
    }

    @Override
    public VerticalViewPager.SavedState[] a(int size) {
        return new VerticalViewPager.SavedState[size];
    }
}
