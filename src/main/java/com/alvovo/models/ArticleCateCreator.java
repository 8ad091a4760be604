/*
 * Rebuilds ArticleCate objects from a Parcel through ArticleCate's Parcel constructor, and
 * allocates typed ArticleCate arrays of a given size.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

final class ArticleCateCreator implements Parcelable.Creator<ArticleCate> {

    @Override
    public ArticleCate createFromParcel(Parcel in) {

        return new ArticleCate(in);

    }

    @Override
    public ArticleCate[] newArray(int size) {

        return new ArticleCate[size];

    }

}
