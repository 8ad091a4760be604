// Stand-in for the Google IMA SDK's VideoProgressUpdate: a video's position and duration in milliseconds (no ad SDK reads them here, so they are not kept).
package com.google.ads.interactivemedia.v3.api.player;

public final class VideoProgressUpdate {
    public static final VideoProgressUpdate VIDEO_TIME_NOT_READY = new VideoProgressUpdate(-1, -1);

    public VideoProgressUpdate(long currentTimeMs, long durationMs) {
    }
}
