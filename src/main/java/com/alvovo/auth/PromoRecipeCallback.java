/*
 * Callback for the promo request; it receives the parsed recipe, its title and the raw result.
 */
package com.alvovo.auth;

import com.belbelia.api.ApiResult;
import com.alvovo.models.Recipe;

/**
 * The recipe and title are null when the request failed.
 */
public interface PromoRecipeCallback {
    void onRecipeLoaded(Recipe recipe, String title, ApiResult result);
}
