/*
 * Two image viewing modes, PlaceGallery and TitledImage, with no extra state.
 */
package com.dalvovex.alvovo;

public enum ImageViewMode {

    PlaceGallery(),

    TitledImage()
}
