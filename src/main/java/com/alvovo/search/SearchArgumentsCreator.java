/*
 * Parcelable factory for SearchArguments: the raw-typed Creator methods delegate to typed helpers
 * that call the Parcel constructor or allocate an array of nulls.
 */
package com.alvovo.search;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchArgumentsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createArguments(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public SearchArguments createArguments(Parcel source) {
        return new SearchArguments(source);
    }

    public SearchArguments[] createArray(int size) {
        return new SearchArguments[size];
    }
}
