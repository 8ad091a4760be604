/*
 * Rebuilds Question objects from a Parcel through Question's Parcel constructor, and allocates
 * typed Question arrays of a given size.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

final class QuestionCreator implements Parcelable.Creator<Question> {

    @Override
    public Question createFromParcel(Parcel in) {

        return new Question(in);

    }

    @Override
    public Question[] newArray(int size) {

        return new Question[size];

    }

}
