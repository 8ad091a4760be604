// Stand-in for Twitter Kit's SessionManager: holds the signed-in session, none until a sign-in.
package com.twitter.sdk.android.core;

public class SessionManager {
    /**
     * Held only in memory; the kit persists sessions between launches.
     */
    private TwitterSession activeSession;

    public synchronized TwitterSession getActiveSession() {
        return activeSession;
    }

    public synchronized void setActiveSession(TwitterSession session) {
        activeSession = session;
    }
}
