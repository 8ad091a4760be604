// Stand-in for the YouTube Android Player API's YouTubeStandalonePlayer: the "player" is a VIEW intent of the video's watch page.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeStandalonePlayer {
    private YouTubeStandalonePlayer() {
    }

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + Uri.encode(videoId)));
    }

    /** A VIEW intent hands back no player result, so the outcome is unknown. */
    public static YouTubeInitializationResult getReturnedInitializationResult(Intent data) {
        return YouTubeInitializationResult.UNKNOWN_ERROR;
    }
}
