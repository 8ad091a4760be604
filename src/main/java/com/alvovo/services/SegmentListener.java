package com.alvovo.services;

public interface SegmentListener {
    /**
     * TTSService passes its segment index to every callback here, not a sentence number.
     */
    void onSegmentStopped(int sentenceNo);

    void onSegmentDone(int sentenceNo);

    void onAllFinished();

    void onSentenceStarted(int sentenceNo);

    void onFetching(int sentenceNo);

    void onSegmentError(int sentenceNo);
}
