/*
 * Ion middleware that rewrites response headers as they arrive. Once it is installed on an
 * AsyncHttpClient, it replaces the response's Cache-Control header on every response that lacks a
 * disable-cache-override header.
 */
package com.alvovo.auth;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpClientMiddleware.OnHeadersReceivedDataOnRequestSentData;
import com.koushikdutta.async.http.Headers;
import com.koushikdutta.async.http.SimpleMiddleware;

public class CacheHeaderMiddleware extends SimpleMiddleware {

    /**
     * Appends a new instance to the client's middleware list and returns it.
     */
    public static CacheHeaderMiddleware install(AsyncHttpClient client) {
        CacheHeaderMiddleware middleware = new CacheHeaderMiddleware();
        client.getMiddleware().add(middleware);
        return middleware;
    }

    @Override
    public void onHeadersReceived(OnHeadersReceivedDataOnRequestSentData data) {
        super.onHeadersReceived(data);
        Headers headers = data.response.headers();
        // Force a long cache lifetime unless the server opts out
        String header = headers.get("disable-cache-override");
        // Any value of the opt-out header counts, even an empty one, because only its absence is
        // tested. The max-age value is in seconds.
        if (header == null)
            headers.set("Cache-Control", "max-age=5184000");
    }
}
