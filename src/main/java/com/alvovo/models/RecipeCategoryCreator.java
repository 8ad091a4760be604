/*
 * Parcelable factory that Android uses to rebuild a RecipeCategory from a Parcel; the
 * RecipeCategory(Parcel) constructor has to read fields in the order they were written.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a RecipeCategory through its Parcel constructor; newArray supplies typed arrays.
 */
final class RecipeCategoryCreator implements Parcelable.Creator<RecipeCategory> {

    @Override
    public RecipeCategory createFromParcel(Parcel in) {

        return new RecipeCategory(in);

    }

    @Override
    public RecipeCategory[] newArray(int size) {

        return new RecipeCategory[size];

    }

}
