// Stand-in for the YouTube Android Player API's YouTubePlayer and its listener interfaces.
package com.google.android.youtube.player;

/**
 * Only three of the library interface's many methods; no play or pause.
 */
public interface YouTubePlayer {

    void addFullscreenControlFlag(int flag);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void loadVideo(String videoId);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }
}
