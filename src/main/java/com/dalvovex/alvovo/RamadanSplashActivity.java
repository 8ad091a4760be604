/*
 * A splash screen that goes on only once the startup recipe bundle is ready. startApp calls
 * register on the startup store unless contentReady is already set. dataListener hears the store
 * while the screen is shown. onAuthenticated passes on to the base class only once contentReady is
 * true, and openHome handles the case where the minimum delay has already run out.
 */
package com.dalvovex.alvovo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvovex.alvovo.core.App;
import com.belbelia.device.DeviceManager;
import com.alvovo.auth.RecipeBundleCallback;
import com.manalalalem.R;

public class RamadanSplashActivity extends SplashActivity {

    boolean contentReady;

    private RecipeBundleCallback dataListener = new RecipesLoadCallback(this);

    public static void start(Context context, String message, int flagClearTop) {
        Intent intent = new Intent(context, RamadanSplashActivity.class);
        intent.putExtra("message", message);
        intent.addFlags(flagClearTop);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        super.setContentView(R.layout.activity_splash);

        // Sets the inherited recipesLoaded flag at once; this class tracks the bundle through
        // contentReady instead.
        recipesLoaded = true;

        if (bundle == null) {
            App.instance.getStartupStore().addListener(dataListener);
        }

        // An already registered device starts loading right away; otherwise loading starts after
        // onSignInResult, whatever its success value.
        if (DeviceManager.getInstance().isRegistered()) {
            startApp();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.instance.getStartupStore().addListener(dataListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        App.instance.getStartupStore().removeListener(dataListener);
    }

    @Override
    protected void onAuthenticated() {
        if (contentReady) {
            super.onAuthenticated();
        }
    }

    @Override
    public void onSignInResult(boolean success, String secret, String error) {
        super.onSignInResult(success, secret, error);
        startApp();
    }

    /**
     * Called when the home bundle has loaded. Goes on at once if the splash's minimum time is over;
     * otherwise the timeout goes on when it fires.
     */
    void openHome() {
        if (delayElapsed) {
            onAuthenticated();
        }
    }

    @Override
    protected void startApp() {
        if (!contentReady) {
            App.instance.getStartupStore().register();
        }
    }
}
