/*
 * Reports content playback position to the IMA ad SDK so it can schedule ads, reading the wrapped
 * player's state on each query.
 */
package com.alvovo.samplevideoplayer;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

class ContentProgressAdapter implements ContentProgressProvider {
    final VideoPlayerWithAdPlayback playback;

    ContentProgressAdapter(VideoPlayerWithAdPlayback playback) {
        this.playback = playback;
    }

    @Override
    public VideoProgressUpdate getContentProgress() {
        // While an ad is shown, or before the content duration is known (zero or negative), the
        // SDK gets the not-ready marker instead of a position.
        if (playback.isAdDisplayed || (playback.videoPlayer.getDuration() <= 0)) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        return new VideoProgressUpdate(playback.videoPlayer.getCurrentPosition(),
                playback.videoPlayer.getDuration());
    }
}
