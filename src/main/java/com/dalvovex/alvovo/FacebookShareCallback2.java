package com.dalvovex.alvovo;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.a.f;

/*package*/ class FacebookShareCallback2 implements FacebookCallback<f> {

    final LoginActivity activity;

    FacebookShareCallback2(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Every outcome ends the same way: sharing is marked over and the login screen closes, so
     * nothing is left waiting on the share.
     */
    @Override
    public void onSuccess(f result) {

        activity.shareStarted = false;
        activity.finish();
    }

    @Override
    public void onCancel() {
        activity.shareStarted = false;
        activity.finish();
    }

    @Override
    public void onError(FacebookException error) {
        activity.shareStarted = false;
        activity.finish();
    }
}
