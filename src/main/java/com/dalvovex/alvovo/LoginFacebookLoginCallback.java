/*
 * First step of Facebook login on LoginActivity. It takes the Facebook login result and hands its
 * access token string and user id to the presenter's loginWithFacebook, and the outcome of that
 * call goes to facebookSignInCallback.
 */
package com.dalvovex.alvovo;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/*package*/ class LoginFacebookLoginCallback implements FacebookCallback<LoginResult> {

    final LoginActivity activity;

    LoginFacebookLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the busy state and passes the result's values to the presenter. facebookSignInCallback receives
     * the login outcome.
     */
    @Override
    public void onSuccess(LoginResult result) {

        // The user id and, below, the token string both come from the same access token of the
        // result.
        final String userId = result.getAccessToken().getUserId();

        activity.showBusy();
        // showBusy runs first, so the busy state is up before the presenter call starts; the third
        // argument is passed as null.
        activity.loginPresenter.loginWithFacebook(result.getAccessToken().getToken(), userId, null, activity.facebookSignInCallback);
    }

    /**
     * A cancel only clears the busy state and shows no message.
     */
    @Override
    public void onCancel() {
        activity.hideBusy();
    }

    @Override
    public void onError(FacebookException error) {
        activity.showError(error.getMessage());
    }
}
