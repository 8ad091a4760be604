/*
 * Parcelable creator for ImagePagerFragment.Image, used as its CREATOR when a saved image list is
 * read back. createFromParcel hands the parcel to Image's Parcel constructor, and newArray makes
 * an empty typed array.
 */
package com.belbelia.fragments;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return createImage(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createImageArray(size);
	}

	public ImagePagerFragment.Image createImage(Parcel in) {
		return new ImagePagerFragment.Image(in);
	}

	public ImagePagerFragment.Image[] createImageArray(int size) {
		return new ImagePagerFragment.Image[size];
	}

}
