/*
 * Fixed answers that the splash flow reads. Every switch returns a constant, so changing a return
 * value here changes the flow for every launch. Only setTestModeEnabled has an effect: it sets
 * ApiResult.stubMode.
 */
package com.belbelia;

import com.belbelia.api.ApiResult;

/**
 * The splash flow's switches (PlayServicesActivity, TimeoutRunnable, GcmRegistrar): the device
 * registers for push and with the server on every launch until it holds a device secret, and a
 * missing connection ends in the timeout dialog.
 */
public class AppConfig {

    /** The device needs a secret from the server (DeviceManager.isRegistered) before going on. */
    public static boolean isSignInRequired() {
        return true;
    }

    /** Push registration and the Play Services check run. */
    public static boolean isAccountRequired() {
        return true;
    }

    /** False: the registration flow runs on every resume of the splash. */
    public static boolean isSetupComplete() {
        return false;
    }

    /** Without services (no connection), the splash's onTimeout() runs. */
    public static boolean shouldRetryOnTimeout() {
        return true;
    }

    /**
     * The sender id for push registration; every call returns the same value.
     */
    public static String getGcmSenderId() {
        return "recipes-push";
    }

    /** Nothing in the app reads a logging or debug switch. */
    public static void setLoggingEnabled(boolean enabled) {
    }

    public static void setDebugEnabled(boolean enabled) {
    }

    public static void setTestModeEnabled(boolean enabled) {
        // stubMode is static, so this affects all later ApiResult use in the process.
        ApiResult.stubMode = enabled;
    }
}
