/*
 * Rebuilds Ingredient.Group objects from a Parcel through the nested Group's Parcel constructor,
 * and allocates typed Ingredient.Group arrays of a given size.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

final class IngredientGroupCreator implements Parcelable.Creator<Ingredient.Group> {

    @Override
    public Ingredient.Group createFromParcel(Parcel in) {

        return new Ingredient.Group(in);

    }

    @Override
    public Ingredient.Group[] newArray(int size) {

        return new Ingredient.Group[size];

    }

}
