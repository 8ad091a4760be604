/*
 * Callback given to AuthClient.recoverPassword, which gets no data beyond the ApiResult.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;

/**
 * Gets the outcome of a password-recovery request; success or failure only.
 */
public interface RecoverPasswordCallback {
    void onPasswordRecovery(ApiResult result);
}
