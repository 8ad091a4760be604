/*
 * Receives access and refresh tokens, their expiry, and the raw API result.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;

public interface TokenCallback {
    void onTokens(String accessToken, String refreshToken, long expiresIn, ApiResult result);
}
