/*
 * Rebuilds Article objects from a Parcel through Article's Parcel constructor, and allocates typed
 * Article arrays of a given size.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

final class ArticleCreator implements Parcelable.Creator<Article> {

    @Override
    public Article createFromParcel(Parcel in) {

        return new Article(in);

    }

    @Override
    public Article[] newArray(int size) {

        return new Article[size];

    }

}
