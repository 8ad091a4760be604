package com.dalvovex.alvovo;

import com.belbelia.activity.OnCompleteCallback;
import com.alvovo.auth.ClientRegistrar;

class SplashCallback implements OnCompleteCallback {
    final SplashActivity activity;

    SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // Registers the client once the splash step completes; ClientSecretListener handles the reply.
        ClientRegistrar clientReg = new ClientRegistrar(activity);
        clientReg.registerClient(new ClientSecretListener(this));
    }
}
