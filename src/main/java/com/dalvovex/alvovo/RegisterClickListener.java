/*
 * Handles clicks on the registration screen by view id. The register button starts registration,
 * the Facebook button starts Facebook login, and sign-in closes this screen. Any other id is
 * ignored.
 */
package com.dalvovex.alvovo;

import android.view.View;

import com.manalalalem.R;

class RegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vRegister:
                activity.attemptRegister();
                break;
            case R.id.vFacebookConnect:
                activity.loginWithFacebook();
                break;
            case R.id.vSignIn:
                activity.finish();
                break;
        }
    }
}
