// Stand-in for the YouTube Android Player API's YouTubePlayerView: a plain View whose initialize() reports success with a player that records the loaded video id.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {
    private Player player;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reports success later on the main thread, as a player service would; a second call reports the same player as restored. */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        // developerKey is ignored here, while the library checks it with the YouTube service.
        final boolean restored = player != null;
        if (player == null) {
            player = new Player();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, restored);
            }
        });
    }

    /** The player of this view: it plays nothing, it remembers what it was asked to play. */
    public static final class Player implements YouTubePlayer {
        private String videoId;

        /** There is no fullscreen control to show. */
        @Override
        public void addFullscreenControlFlag(int flag) {
        }

        /** The player never goes fullscreen, so the listener is never called. */
        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
        }

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
        }

        /** The id last given to loadVideo, or null. */
        public String getVideoId() {
            return videoId;
        }
    }
}
