// Stand-in for the Google IMA SDK's VideoAdPlayer: the callbacks an ad player reports playback events to.
package com.google.ads.interactivemedia.v3.api.player;

/**
 * Lacks the SDK's player methods.
 */
public interface VideoAdPlayer {

    interface VideoAdPlayerCallback {
        void onPlay();

        void onPause();

        void onResume();

        void onError();

        void onEnded();
    }
}
