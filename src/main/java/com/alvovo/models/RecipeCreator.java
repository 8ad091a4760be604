package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Recipe through its Parcel constructor; newArray supplies typed arrays.
 */
final class RecipeCreator implements Parcelable.Creator<Recipe> {

    @Override
    public Recipe createFromParcel(Parcel in) {

        return new Recipe(in);

    }

    @Override
    public Recipe[] newArray(int size) {

        return new Recipe[size];

    }

}
