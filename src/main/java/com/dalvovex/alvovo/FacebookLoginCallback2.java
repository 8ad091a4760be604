package com.dalvovex.alvovo;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.w;

/*package*/ class FacebookLoginCallback2 implements FacebookCallback<w> {

    final LoginActivity activity;

    FacebookLoginCallback2(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the busy state and passes the result's values to the presenter. loginListener receives
     * the login outcome.
     */
    @Override
    public void onSuccess(w result) {

        final String userId = result.a().i();

        activity.showBusy();
        activity.loginPresenter.loginWithFacebook(result.a().b(), userId, null, activity.loginListener);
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
