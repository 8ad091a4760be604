/*
 * Serializable, so it can travel as an extra; of the four constructor arguments, only videoUrl is
 * stored in a field.
 */
package com.alvovo.samplevideoplayer;

import java.io.Serializable;

/**
 * A video to play; travels as the "extras.videoItem" extra. Only its address is kept: nothing
 * reads the title, the pre-roll ad tag or the image.
 */
public class VideoItem implements Serializable {

    final String videoUrl;

    public VideoItem(String videoUrl, String title, String adTagUrl, int imageResource) {
        this.videoUrl = videoUrl;
    }
}
