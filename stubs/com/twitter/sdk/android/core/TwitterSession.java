// Stand-in for Twitter Kit's TwitterSession: a signed-in session and its token.
package com.twitter.sdk.android.core;

public class TwitterSession {
    private final TwitterAuthToken authToken;
    /**
     * No user id or name, unlike the kit's session.
     */
    public TwitterSession(TwitterAuthToken authToken) {
        this.authToken = authToken;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }
}
