/*
 * The five playback events that VideoPlayerWithAdPlayback sends through its PlaybackEventRelay.
 */
package com.alvovo.samplevideoplayer;

/**
 * Events of the video player, whether it is showing an ad or the content.
 */
public interface PlayerCallback {
    void onPlay();

    void onPause();

    void onResume();

    void onError();

    void onCompleted();
}
