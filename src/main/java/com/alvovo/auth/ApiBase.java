/*
 * Concrete subclass that adds nothing to AlvovoApiBase, so its request helpers can be used
 * directly.
 */
package com.alvovo.auth;

import android.content.Context;

/**
 * A plain API client, for calls that need no endpoint of their own (e.g. clearAuthToken).
 */
public class ApiBase extends AlvovoApiBase {
    public ApiBase(Context context) {
        super(context);
    }
}
