/*
 * Parcelable factory that rebuilds a RecipeStep through its Parcel constructor and allocates
 * arrays with RecipeStep as the element type.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a RecipeStep through its Parcel constructor; newArray supplies typed arrays.
 */
final class RecipeStepCreator implements Parcelable.Creator<RecipeStep> {

    @Override
    public RecipeStep createFromParcel(Parcel in) {

        return new RecipeStep(in);

    }

    @Override
    public RecipeStep[] newArray(int size) {

        return new RecipeStep[size];

    }

}
