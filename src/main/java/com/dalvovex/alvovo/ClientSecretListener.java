/*
 * Receives the result of the device secret request in the splash flow and reports it to the
 * activity held by the outer SplashCallback.
 */
package com.dalvovex.alvovo;

import com.belbelia.api.ApiResult;
import com.alvovo.auth.ClientSecretCallback;
import com.manalalalem.R;

class ClientSecretListener implements ClientSecretCallback {
    final SplashCallback outer;

    ClientSecretListener(SplashCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onSecretReceived(String secret, ApiResult result) {
        if (result.isSuccessful()) {
            // Success signs in with the returned secret and an empty third argument; failure
            // shows the server's error message.
            outer.activity.onSignInResult(true, secret, "");
        } else {
            // The title and button come from resources, while the message is the server's own
            // text.
            outer.activity.showDialog(R.string.title_error, result.getErrorMessage(), R.string.dialog_ok, true);
        }
    }
}
