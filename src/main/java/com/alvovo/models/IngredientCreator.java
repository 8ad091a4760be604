/*
 * Rebuilds Ingredient objects from a Parcel through Ingredient's Parcel constructor, and allocates
 * typed Ingredient arrays of a given size.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

final class IngredientCreator implements Parcelable.Creator<Ingredient> {

    @Override
    public Ingredient createFromParcel(Parcel in) {

        return new Ingredient(in);

    }

    @Override
    public Ingredient[] newArray(int size) {

        return new Ingredient[size];

    }

}
