// Stand-in for the crash-reporting service behind ErrorTracker: non-fatal exceptions are written to the log.
package com.tracking.errors;

import android.util.Log;

public final class ErrorTracker {
    private ErrorTracker() {
    }

    public static void logException(Throwable throwable) {
        Log.e("ErrorTracker", "non-fatal exception", throwable);
    }
}
