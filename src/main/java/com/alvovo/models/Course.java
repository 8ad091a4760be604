/*
 * Models a course as an id and a name, compared by id alone. The Parcel form writes id then name,
 * and the Parcel constructor reads them back in that order.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Course implements Parcelable {

    long id;
    String name;

    public long getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof Course && ((Course) o).getId() == id;
    }

    public Course() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    public Course(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Course> CREATOR = new CourseCreator();
}
