/*
 * Loads the string with no base URL and no history URL, and a null html becomes an empty document,
 * so the WebView call always gets text.
 */
package com.dalvovex.alvovo.web;

import android.webkit.WebView;

/**
 * Shows an HTML fragment (an article body) in a WebView, read as UTF-8.
 */
public class WebViewLoader {

    public static void loadHtml(WebView webView, String html) {
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }
}
