/*
 * Progress events from TTSService, most of them tagged with the current segment index.
 */
package com.alvovo.services;

public interface SegmentListener {
    void onSegmentStopped(int segmentIndex);

    void onSegmentDone(int segmentIndex);

    void onAllFinished();

    void onSentenceStarted(int segmentIndex);

    void onFetching(int segmentIndex);

    void onSegmentError(int segmentIndex);
}
