/*
 * Keeps one static base URL for every API client subclass and builds request URLs by appending a
 * relative path to it. setBaseUrl makes sure the base ends in a slash, so apiUrl can join the two
 * with no separator. Requests come from the inherited createRequest, and buildAlvovoRequest can
 * add a cache bypass.
 */
package com.alvovo.auth;

import android.content.Context;

import com.belbelia.api.BaseApi;
import com.koushikdutta.ion.builder.Builders;

/**
 * Base of the app's API clients. Holds the one base-URL setting every client builds its URLs from.
 */
public class AlvovoApiBase extends BaseApi {

    /**
     * Static, so a change made through setBaseUrl applies to every client, including ones already
     * built, because apiUrl reads this field on each call.
     */
    private static String baseUrl = "https://api.recipes.example/mobile/api/v1/";

    public AlvovoApiBase(Context context) {
        super(context);
    }

    /**
     * Points every client at another server, e.g. "http://127.0.0.1:8080/mobile/api/v1/".
     */
    public static void setBaseUrl(String url) {
        // A slash is appended only when it is missing, so a base with or without one ends the same
        // way.
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The URL of an API path such as "articles/sections".
     */
    protected static String apiUrl(String path) {
        // The path must be relative with no leading slash, since the base already ends in one.
        return baseUrl + path;
    }

    /**
     * A request with or without the auth header; with useCache false Ion skips its response cache.
     */
    protected Builders.Any.B buildAlvovoRequest(String method, String url, boolean addAuthHeader, boolean useCache) {
        Builders.Any.B request = createRequest(method, url, addAuthHeader);
        if (!useCache) {
            request.noCache();
        }
        return request;
    }
}
