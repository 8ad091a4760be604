// Stand-in for the Google IMA SDK's ContentProgressProvider: reports how far the content video has played.
package com.google.ads.interactivemedia.v3.api.player;

public interface ContentProgressProvider {
    VideoProgressUpdate getContentProgress();
}
