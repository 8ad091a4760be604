/*
 * Routes player events according to whether an ad is currently displayed. During an ad, each event
 * is forwarded to every registered ad callback. Otherwise only play and completion are passed on,
 * to the playback and end listeners. isAdDisplayed, adCallbacks and the listeners are read from
 * the shared VideoPlayerWithAdPlayback at each event, so changes there take effect at once.
 */
package com.alvovo.samplevideoplayer;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

class PlaybackEventRelay implements PlayerCallback {
    final VideoPlayerWithAdPlayback playback;

    PlaybackEventRelay(VideoPlayerWithAdPlayback playback) {
        this.playback = playback;
    }

    @Override
    public void onPlay() {
        if (playback.isAdDisplayed) {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : playback.adCallbacks) {
                callback.onPlay();
            }
        } else if (playback.playbackListener != null) {
            playback.playbackListener.onPlayRequested();
        }
    }

    @Override
    public void onPause() {
        // Pause, resume and error during content are ignored; only ad callbacks hear them.
        if (playback.isAdDisplayed) {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : playback.adCallbacks) {
                callback.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        if (playback.isAdDisplayed) {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : playback.adCallbacks) {
                callback.onResume();
            }
        }
    }

    @Override
    public void onError() {
        if (playback.isAdDisplayed) {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : playback.adCallbacks) {
                callback.onError();
            }
        }
    }

    @Override
    public void onCompleted() {
        // Content completion, not ad completion, is what reaches endListener.onContentEnded.
        if (playback.isAdDisplayed) {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : playback.adCallbacks) {
                callback.onEnded();
            }
        } else if (playback.endListener != null) {
            playback.endListener.onContentEnded();
        }
    }
}
