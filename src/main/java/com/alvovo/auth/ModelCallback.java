/*
 * Receives a loaded user profile together with the raw API result.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.UserProfile;

public interface ModelCallback {
    void onModelLoaded(UserProfile userProfile, ApiResult result);
}
