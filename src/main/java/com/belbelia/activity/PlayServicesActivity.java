/*
 * Base for a full-screen start activity that waits for Play Services checks, push registration and
 * optional sign-in before calling onAuthenticated. Two conditions have to meet: canProceed, set
 * once registration succeeds or when sign-in is not required, and delayElapsed, set when the
 * timeout runnable fires after getRetryDelay; whichever comes second triggers onAuthenticated. An
 * empty registration id is retried with growing delays, and a device still lacking sign-in is
 * handed to the subclass's OnCompleteCallback. Pausing cancels pending timeout and retry work.
 */
package com.belbelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.belbelia.AppConfig;
import com.belbelia.StringRes;
import com.belbelia.device.DeviceManager;
import com.belbelia.device.GcmRegistrar;
import com.belbelia.device.RegistrationListener;
import com.belbelia.device.ServicesChecker;
import com.belbelia.fragments.dialogs.ErrorDialogFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public abstract class PlayServicesActivity extends BaseActivity implements
        RegistrationListener {

    protected abstract void onAuthenticated();

    private DeviceManager deviceManager;

    GcmRegistrar gcmRegistrar;
    /**
     * Result of the services check in onCreate; registration is only attempted in onResume when
     * this is true.
     */
    boolean playServicesReady = false;

    /**
     * Exponent for the next retry delay; it grows by one with each empty id.
     */
    private int retryCount = 1;

    protected boolean delayElapsed = false;
    boolean canProceed = false;
    boolean resumed = false;

    private boolean needsSetup = false;

    Handler retryHandler = new Handler();
    Runnable retryRunnable = new RetryRunnable(this);

    protected OnCompleteCallback listener;

    protected abstract OnCompleteCallback createListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        resumed = true;

        deviceManager = DeviceManager.getInstance();
        gcmRegistrar = GcmRegistrar.getInstance(this);

        playServicesReady = ServicesChecker.isServicesAvailable(this);

        // Leaves canProceed true when sign-in is not required, or when services are ready and the
        // device is already registered; otherwise it stays false.
        if (playServicesReady && AppConfig.isSignInRequired()) {
            canProceed = deviceManager.isRegistered();
        } else {
            if (!AppConfig.isSignInRequired()) {
                canProceed = true;
            }
        }

        if (!AppConfig.isSignInRequired()) {
            canProceed = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Setup runs when it is not complete yet, or when an account is required and Play Services
        // checks out; checkPlayServices may show a dialog or finish the activity along the way.
        needsSetup = !AppConfig.isSetupComplete()
                || (AppConfig.isAccountRequired() && checkPlayServices());

        if (needsSetup) {
            listener = createListener();

            if (playServicesReady) {
                if (AppConfig.isAccountRequired()) {
                    gcmRegistrar.register(this);
                } else {
                    if (!AppConfig.isAccountRequired()) {
                        // Without an account there is no id to wait for, so registration is
                        // treated as done with a placeholder id.
                        onRegistered("---", false);
                    }
                }
            }

        }

        // The timeout is posted on every resume, whether or not setup runs.
        timeoutHandler.postDelayed(timeoutRunnable, getRetryDelay());
    }

    @Override
    public void onRegistered(String gcmId, boolean fresh) {

        if (TextUtils.isEmpty(gcmId) && AppConfig.isAccountRequired()) {
            // Backoff: the first empty id retries after 2 s, the second after 4 s, the third after 8 s.
            int waitTime = (int) Math.pow(2, retryCount++);
            if (retryCount > 1) {
                retryHandler.postDelayed(retryRunnable, waitTime * 1000);
            }
        } else if (AppConfig.isSignInRequired()
                && !deviceManager.isRegistered()) {
            // Sign-in still pending: the subclass callback created in onResume takes over.
            listener.onComplete();
        } else {
            canProceed = true;
            gcmRegistrar.clearContext();

            // If the timeout already fired, registration is the last condition to arrive and
            // starts onAuthenticated here.
            if (delayElapsed) {
                onAuthenticated();
            }
        }

    }

    public void onSignInResult(boolean success, String deviceSecret, String tag) {
        if (success) {

            deviceManager.setDeviceSecret(deviceSecret);
            // The registration path runs again with the stored id so the outcome is decided anew.
            onRegistered(deviceManager.getGcmId(), false);

        } else {
            // Only the first failure reaches the callback; later failures are ignored.
            if (!signInRetried) {
                signInRetried = true;
                listener.onComplete();
            }
        }
    }

    Handler timeoutHandler = new Handler();
    Runnable timeoutRunnable = new TimeoutRunnable(this);

    protected abstract long getRetryDelay();

    @Override
    protected void onPause() {

        // The pending timeout and retry are dropped; onResume posts the timeout and registers again.
        timeoutHandler.removeCallbacks(timeoutRunnable);
        retryHandler.removeCallbacks(retryRunnable);

        super.onPause();

    }

    protected void onTimeout() {
    }

    protected boolean checkPlayServices() {
        final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1000;
        int errorCode = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(this);

        if (errorCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(errorCode)) {
                ErrorDialogFragment errorDialog = (ErrorDialogFragment) getSupportFragmentManager()
                        .findFragmentByTag("AASplashActivity.ERROR_DIALOG");
                // The tag lookup keeps a second error dialog from stacking on one already shown.
                if (errorDialog == null) {
                    errorDialog = ErrorDialogFragment.newInstance(errorCode,
                            REQUEST_CODE_RECOVER_PLAY_SERVICES);
                    errorDialog.show(getSupportFragmentManager(),
                            "AASplashActivity.ERROR_DIALOG");
                }
            } else {
                // An unrecoverable error ends the activity after a toast.
                Toast.makeText(PlayServicesActivity.this,
                        StringRes.play_services_available, Toast.LENGTH_LONG)
                        .show();
                finish();
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1000;
        switch (requestCode) {
            case REQUEST_CODE_RECOVER_PLAY_SERVICES:
                // Backing out of the recovery flow started by the error dialog closes the
                // activity; any other result falls through.
                if (resultCode == RESULT_CANCELED) {
                    finish();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    boolean signInRetried = false;
}
