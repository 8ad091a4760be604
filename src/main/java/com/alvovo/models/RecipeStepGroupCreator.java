/*
 * Parcelable factory for the nested RecipeStep.Group; Group's Parcel constructor has to read
 * fields in the same order they were written.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds the nested RecipeStep.Group through its Parcel constructor; newArray supplies typed
 * arrays.
 */
final class RecipeStepGroupCreator implements Parcelable.Creator<RecipeStep.Group> {

    @Override
    public RecipeStep.Group createFromParcel(Parcel in) {

        return new RecipeStep.Group(in);

    }

    @Override
    public RecipeStep.Group[] newArray(int size) {

        return new RecipeStep.Group[size];

    }

}
