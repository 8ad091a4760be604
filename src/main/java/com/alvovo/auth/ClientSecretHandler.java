/*
 * Reads client_secret from the data object of a successful registration response and passes it,
 * with the result, to ClientSecretCallback.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;

import org.json.JSONObject;

/**
 * Delivers data.client_secret, or null when registration failed.
 */
class ClientSecretHandler extends ApiResponseCallback<Object> {
    final ClientSecretCallback callback;

    ClientSecretHandler(ClientRegistrar client, ClientSecretCallback callback) {
        super(client);
        this.callback = callback;
    }

    @Override
    protected void onResponse(ApiResult<Object> result) {
        JSONObject data = result.isSuccessful() ? result.getJson().optJSONObject("data") : null;
        // optString with a null fallback keeps a missing key as null rather than an empty string,
        // so callers only need to test for null.
        callback.onSecretReceived(data == null ? null : data.optString("client_secret", null), result);
    }
}
