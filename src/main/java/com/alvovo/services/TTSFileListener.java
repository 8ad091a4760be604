/*
 * Continues playback when a fetch finishes: it clears the service's fetching flag, then plays the
 * clip or, on null, reports the current segment as stopped.
 */
package com.alvovo.services;

import java.io.File;

class TTSFileListener implements FileReadyListener {
    final TTSService service;

    TTSFileListener(TTSService service) {
        this.service = service;
    }

    @Override
    public void onFileReady(File audioFile) {
        service.fetching = false;
        // A failed fetch does not move the cursor, so the next advance tries the same sentence
        // again.
        if (audioFile == null) {
            if (service.listener != null) {
                service.listener.onSegmentStopped(service.segmentIndex);
            }
            return;
        }

        service.playFile(audioFile);
    }
}
