/*
 * Rebuilds Cuisine objects from a Parcel through Cuisine's Parcel constructor, and allocates typed
 * Cuisine arrays of a given size.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

final class CuisineCreator implements Parcelable.Creator<Cuisine> {

    @Override
    public Cuisine createFromParcel(Parcel in) {

        return new Cuisine(in);

    }

    @Override
    public Cuisine[] newArray(int size) {

        return new Cuisine[size];

    }

}
