// Stand-in for Twitter Kit's TwitterApiClient: gives the status service of the signed-in session.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.StatusesService;

public class TwitterApiClient {
    private final StatusesService statusesService;

    /**
     * Takes the session manager, not a TwitterSession as the kit's constructor does.
     */
    public TwitterApiClient(SessionManager sessionManager) {
        statusesService = new StatusesService(sessionManager);
    }

    public StatusesService getStatusesService() {
        return statusesService;
    }
}
