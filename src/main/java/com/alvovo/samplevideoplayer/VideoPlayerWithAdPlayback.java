/*
 * Wraps a VideoView taken from the layout and sends its play, completion and error events into one
 * PlayerCallback, the PlaybackEventRelay. The relay reads isAdDisplayed to decide whether the ad
 * callbacks or the content listeners get each event. play only raises an event, while playContent
 * clears the ad flag and starts the VideoView. videoPlayer stays null until onFinishInflate runs,
 * so setContentVideoPath and playContent must come after it.
 */
package com.alvovo.samplevideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.app.drawable.ViewIds;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The content VideoView (child videoPlayer) with room for ad playback. Player events go through
 * PlaybackEventRelay: to the ad callbacks while an ad is displayed, else to playbackListener
 * (play) and endListener (content finished).
 */
public class VideoPlayerWithAdPlayback extends FrameLayout implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    boolean isAdDisplayed = false;
    VideoView videoPlayer;
    final List<VideoAdPlayer.VideoAdPlayerCallback> adCallbacks = new ArrayList<VideoAdPlayer.VideoAdPlayerCallback>();
    AdPlaybackListener playbackListener;
    ContentEndListener endListener;
    /**
     * Built in the field initialiser with this, so the relay already exists when onFinishInflate
     * wires up the VideoView listeners.
     */
    final PlayerCallback playerCallback = new PlaybackEventRelay(this);

    public VideoPlayerWithAdPlayback(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must supply a VideoView with id videoPlayer; setting the listeners here is
        // what routes its completions and errors to this class.
        videoPlayer = (VideoView) findViewById(ViewIds.videoPlayer);
        videoPlayer.setOnCompletionListener(this);
        videoPlayer.setOnErrorListener(this);
    }

    public void setContentVideoPath(String url) {
        videoPlayer.setVideoPath(url);
    }

    /**
     * Asks to play: with no ad displayed this reaches playbackListener, which plays the pre-roll
     * or calls playContent.
     */
    public void play() {
        playerCallback.onPlay();
    }

    public void playContent() {
        // Cleared before starting, so the completion that follows is routed to the content
        // listeners and not to the ad callbacks.
        isAdDisplayed = false;
        videoPlayer.start();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        playerCallback.onCompleted();
    }

    /**
     * Handled here (true), so VideoView neither shows its dialog nor reports a completion.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        playerCallback.onError();
        return true;
    }
}
