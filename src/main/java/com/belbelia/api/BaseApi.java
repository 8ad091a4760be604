/*
 * Base class for API clients that builds Ion requests bound to a context, optionally with an
 * Authorization header. The token comes from a static cache shared by all instances. The cache is
 * filled lazily from AuthPrefs and replaced whenever AuthPrefs saves tokens.
 */
package com.belbelia.api;

import android.content.Context;
import android.text.TextUtils;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

public abstract class BaseApi {

    public static String cachedToken = "";
    protected static String AUTH_HEADER = "Authorization";

    public Context context;

    public BaseApi(Context context) {
        this.context = context;
    }


    protected Builders.Any.B createAuthorizedRequest(String method, String url) {
        return createRequest(method, url, true);
    }

    protected Builders.Any.B createRequest(String method, String url, boolean addAuthHeader) {
        final Builders.Any.B requestBuilder = Ion.with(context).load(method, url);

        if (addAuthHeader) {
            // The header value is the stored token exactly as it is, with no scheme prefix added
            // here.
            requestBuilder.setHeader(AUTH_HEADER, getAuthToken());
        }

        return requestBuilder;
    }

    protected String getAuthToken() {
        // isEmpty covers both "" and the null left by clearAuthToken. After a clear, the next call
        // rereads preferences, which then hold the empty token.
        if (TextUtils.isEmpty(cachedToken)) {
            cachedToken = new AuthPrefs().getAccessToken();
        }
        return cachedToken;
    }

    public void clearAuthToken() {
        new AuthPrefs().clearAccessToken();
        cachedToken = null;
    }


}
