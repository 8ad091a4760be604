// Stand-in for Twitter Kit's Twitter entry point: the process's session manager and API client.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterApiClient;

public final class Twitter {
    private static final SessionManager sessionManager = new SessionManager();
    /**
     * Usable without setup, whereas the kit must be initialized first.
     */
    private static final TwitterApiClient apiClient = new TwitterApiClient(sessionManager);

    private Twitter() {
    }

    public static SessionManager getSessionManager() {
        return sessionManager;
    }

    public static TwitterApiClient getApiClient() {
        return apiClient;
    }
}
