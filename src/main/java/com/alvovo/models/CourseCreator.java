/*
 * Rebuilds Course objects from a Parcel through Course's Parcel constructor, and allocates typed
 * Course arrays of a given size.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

final class CourseCreator implements Parcelable.Creator<Course> {

    @Override
    public Course createFromParcel(Parcel in) {

        return new Course(in);

    }

    @Override
    public Course[] newArray(int size) {

        return new Course[size];

    }

}
