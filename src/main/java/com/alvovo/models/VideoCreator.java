/*
 * Parcelable factory that Android uses to recreate Video objects from a Parcel and to allocate
 * Video arrays.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Video through its Parcel constructor; newArray supplies typed arrays.
 */
final class VideoCreator implements Parcelable.Creator<Video> {

    @Override
    public Video createFromParcel(Parcel in) {

        return new Video(in);

    }

    @Override
    public Video[] newArray(int size) {

        return new Video[size];

    }

}
