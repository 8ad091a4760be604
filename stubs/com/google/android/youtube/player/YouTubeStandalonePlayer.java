// Stand-in for the YouTube Android Player API's YouTubeStandalonePlayer: no standalone player exists here.
package com.google.android.youtube.player;

import android.content.Intent;

public final class YouTubeStandalonePlayer {
    private YouTubeStandalonePlayer() {
    }

    /** No standalone player hands back a result, so the outcome is unknown. */
    public static YouTubeInitializationResult getReturnedInitializationResult(Intent data) {
        // data is ignored; the library reads the result from it.
        return YouTubeInitializationResult.UNKNOWN_ERROR;
    }
}
