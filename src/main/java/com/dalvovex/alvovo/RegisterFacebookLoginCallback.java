/*
 * First step of Facebook sign-up on RegisterActivity. It turns a Facebook login result into the
 * registration presenter's loginWithFacebook call with the token string and user id, and the
 * outcome goes to the activity's facebookSignInCallback.
 */
package com.dalvovex.alvovo;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

class RegisterFacebookLoginCallback implements FacebookCallback<com.facebook.login.LoginResult> {
    final RegisterActivity activity;

    RegisterFacebookLoginCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(com.facebook.login.LoginResult loginResult) {
        String userId = loginResult.getAccessToken().getUserId();
        // Busy state stays on until facebookSignInCallback receives the result of the token login.
        activity.showBusy();
        // The token string and the user id both come from the result's single access token; the
        // third argument is null.
        activity.registerPresenter.loginWithFacebook(loginResult.getAccessToken().getToken(), userId, null, activity.facebookSignInCallback);
    }

    @Override
    public void onCancel() {
        // Cancel and error both clear busy state; only an error shows a message.
        activity.hideBusy();
    }

    @Override
    public void onError(FacebookException error) {
        // Busy is cleared before the error message appears.
        activity.hideBusy();
        activity.showError(error.getMessage());
    }
}
