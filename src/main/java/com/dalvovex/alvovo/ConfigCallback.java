package com.dalvovex.alvovo;

import com.belbelia.api.ApiResult;
import com.alvovo.auth.ClientSecretCallback;
import com.manalalalem.R;

class ConfigCallback implements ClientSecretCallback {
    final SplashCallback outer;

    ConfigCallback(SplashCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onSecretReceived(String clientId, ApiResult result) {
        if (result.isSuccessful()) {
            // Success signs in with the returned client id and an empty third argument; failure
            // shows the server's error message.
            outer.activity.onSignInResult(true, clientId, "");
        } else {
            outer.activity.showDialog(R.string.title_error, result.getErrorMessage(), R.string.dialog_ok, true);
        }
    }
}
