/*
 * Single-method callback through which ClientSecretHandler passes the secret together with the
 * full result, so errors can be inspected.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;

/**
 * Gets the secret the server gave this client, or null when registration failed.
 */
public interface ClientSecretCallback {
    void onSecretReceived(String clientSecret, ApiResult result);
}
