package com.alvovo.samplevideoplayer;

import java.io.Serializable;

/**
 * A video to play with its pre-roll ad tag; travels as the "extras.videoItem" extra.
 */
public class VideoItem implements Serializable {

    final String videoUrl;
    final String title;
    final String adTagUrl;
    final int imageResource;

    public VideoItem(String videoUrl, String title, String adTagUrl, int imageResource) {
        this.videoUrl = videoUrl;
        this.title = title;
        this.adTagUrl = adTagUrl;
        this.imageResource = imageResource;
    }
}
