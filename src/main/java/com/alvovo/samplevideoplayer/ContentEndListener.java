/*
 * Single callback that lets the player's owner react once the main video has completed.
 */
package com.alvovo.samplevideoplayer;

/**
 * Notified by PlaybackEventRelay when content, not an ad, finishes.
 */
public interface ContentEndListener {
    void onContentEnded();
}
