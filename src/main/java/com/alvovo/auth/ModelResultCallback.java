/*
 * Delivers a user profile together with the raw API result.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.UserProfile;

public interface ModelResultCallback {
    void deliver(UserProfile userProfile, ApiResult result);
}
