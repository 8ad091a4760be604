/*
 * Rebuilds Image objects from a Parcel through Image's Parcel constructor, and allocates typed
 * Image arrays of a given size.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageCreator implements Parcelable.Creator<Image> {

    @Override
    public Image createFromParcel(Parcel in) {

        return new Image(in);

    }

    @Override
    public Image[] newArray(int size) {

        return new Image[size];

    }

}
