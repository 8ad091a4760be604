/*
 * Sends account requests as Ion form POSTs, or as a GET through createAuthorizedRequest, and gives
 * each parsed response to a handler that reports to the caller's callback. Both sign-in calls go
 * through LoginTokenHandler, which stores the returned tokens. Registration goes to
 * TokenSaveHandler together with the user object. The profile and recovery results go to
 * SingleModelHandler and PassthroughResponseHandler. Every call returns at once, and the callback
 * runs when Ion completes.
 */
package com.alvovo.auth;

import android.content.Context;

import com.belbelia.api.ResponseParser;
import com.alvovo.models.UserProfile;
import com.koushikdutta.ion.builder.Builders;

/**
 * Account calls: password and Facebook sign-in, registration, the own profile and password recovery.
 */
public class AuthClient extends AlvovoApiBase {

    /**
     * Reset whenever new tokens are saved.
     */
    static AuthClient instance;

    public AuthClient(Context context) {
        super(context);
    }

    /**
     * Uses the OAuth password grant at oauth/token with the auth flag false, and gives the raw
     * ResponseParser result to LoginTokenHandler.
     */
    public void loginWithPassword(String username, String password, TokenCallback callback) {
        Builders.Any.U request = createRequest("POST", apiUrl("oauth/token"), false)
                .setBodyParameter("grant_type", "password")
                .setBodyParameter("username", username)
                .setBodyParameter("password", password);
        request.as(new ResponseParser()).setCallback(new LoginTokenHandler(this, callback));
    }

    /**
     * Exchanges a Facebook access token for the app's tokens; email is sent only when given.
     */
    public void loginWithFacebook(String fbToken, String fbUserId, String email, TokenCallback callback) {
        // Same token endpoint and handler as the password sign-in, but with a custom grant type
        // that carries the external token and user id.
        Builders.Any.U request = createRequest("POST", apiUrl("oauth/token"), false)
                .setBodyParameter("grant_type", "facebook")
                .setBodyParameter("fb_token", fbToken)
                .setBodyParameter("fb_user_id", fbUserId);
        if (email != null) {
            request.setBodyParameter("email", email);
        }
        request.as(new ResponseParser()).setCallback(new LoginTokenHandler(this, callback));
    }

    /**
     * Creates an account with the auth flag false; the user object and the callback both go to
     * TokenSaveHandler.
     */
    public void register(UserProfile user, String password, ModelResultCallback callback) {
        Builders.Any.U request = createRequest("POST", apiUrl("users"), false)
                .setBodyParameter("username", user.getUsername())
                .setBodyParameter("email", user.getEmail())
                .setBodyParameter("password", password);
        // Mobile is optional, so the field is left out of the form when it is null.
        if (user.getMobile() != null) {
            request.setBodyParameter("mobile", user.getMobile());
        }
        request.as(new ResponseParser()).setCallback(new TokenSaveHandler(this, callback, user));
    }

    /**
     * The only call here built through createAuthorizedRequest; SingleModelHandler gets the parsed
     * result.
     */
    public void getProfile(ModelCallback callback) {
        createAuthorizedRequest("GET", apiUrl("users/me"))
                .as(new ResponseParser()).setCallback(new SingleModelHandler(this, callback));
    }

    /**
     * Sends just the email with the auth flag false; the outcome is reported only through the
     * ApiResult.
     */
    public void recoverPassword(String email, RecoverPasswordCallback callback) {
        createRequest("POST", apiUrl("users/password/recover"), false)
                .setBodyParameter("email", email)
                .as(new ResponseParser()).setCallback(new PassthroughResponseHandler(this, callback));
    }
}
