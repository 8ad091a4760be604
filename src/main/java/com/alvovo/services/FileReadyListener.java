/*
 * Receives a downloaded speech clip, or null when the download failed.
 */
package com.alvovo.services;

import java.io.File;

interface FileReadyListener {
    void onFileReady(File file);
}
