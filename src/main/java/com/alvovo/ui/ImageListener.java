/*
 * Lets ArticleImageFragment pass image taps and collapse requests to the activity hosting it.
 */
package com.alvovo.ui;

import com.alvovo.models.Image;

/**
 * Host of ArticleImageFragment: opens the tapped image, or collapses the image area when there is
 * no image to show.
 */
public interface ImageListener {
    void onImageClick(Image image);

    void collapseMediaContainer();
}
