/*
 * Parcel factory for VerticalViewPager.SavedState: it passes the given class loader to the
 * SavedState constructor and builds typed arrays of the requested size.
 */
package com.dalvovex.alvovo.views;

import android.os.Parcel;

final class SavedStateCreator implements android.support.v4.os.ParcelableCompatCreatorCallbacks<VerticalViewPager.SavedState> {
    @Override
    public VerticalViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new VerticalViewPager.SavedState(in, loader);
    }

    @Override
    public VerticalViewPager.SavedState[] newArray(int size) {
        return new VerticalViewPager.SavedState[size];
    }
}
