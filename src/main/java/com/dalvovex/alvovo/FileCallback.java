/*
 * Receives a loaded file, or null when loading failed.
 */
package com.dalvovex.alvovo;

import java.io.File;

interface FileCallback {
    void onFileLoaded(File file);
}
