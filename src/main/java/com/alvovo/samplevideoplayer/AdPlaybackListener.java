/*
 * Callback for a play request made while no ad is showing.
 */
package com.alvovo.samplevideoplayer;

public interface AdPlaybackListener {
    void onPlayRequested();
}
