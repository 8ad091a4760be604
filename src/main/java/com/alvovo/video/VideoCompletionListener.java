package com.alvovo.video;

import android.media.MediaPlayer;

/**
 * Holds the fragment to reach videoView, which is set before this listener is attached.
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final RecipeVideoFragment fragment;

    VideoCompletionListener(RecipeVideoFragment fragment) {
        this.fragment = fragment;
    }

    // Restarts the video so it plays in a loop
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        fragment.videoView.start();
    }
}
