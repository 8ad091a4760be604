/*
 * Models a cuisine as an id and a name, with equality by id alone. writeToParcel stores id then
 * name, and the Parcel constructor must read them back in that same order.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Cuisine implements Parcelable {

    long id;
    String name;

    public Cuisine() {
    }

    public long getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof Cuisine && ((Cuisine) o).getId() == id;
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

    public Cuisine(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Cuisine> CREATOR = new CuisineCreator();
}
