/*
 * Receives whether a save finished without a caught error.
 */
package com.dalvovex.alvovo;

interface SaveResultCallback {
    void onResult(boolean success);
}
