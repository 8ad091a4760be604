/*
 * Client for the print screen's WebView. When the page at PRINT_DIALOG_URL finishes loading, it
 * runs two script URLs in that page. The first builds and sets the print document from the
 * JavaScript interface named PRINT_DIALOG_INTERFACE, and the second relays window messages to that
 * interface.
 */
package com.dalvovex.alvovo;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Once the print dialog page has loaded, hands it the document from the AndroidPrintDialog
 * interface and forwards the page's posted messages back to that interface.
 */
class PrintWebViewClient extends WebViewClient {
    PrintWebViewClient(PrintActivity activity) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        String js = "window." + PrintActivity.PRINT_DIALOG_INTERFACE;
        // Pages at any other URL get nothing injected.
        if (PrintActivity.PRINT_DIALOG_URL.equals(url)) {
            // The interface's getters supply createPrintDocument's arguments in this order: type,
            // title, content, encoding.
            view.loadUrl("javascript:printDialog.setPrintDocument(printDialog.createPrintDocument("
                    + js + ".getType()," + js + ".getTitle()," + js + ".getContent()," + js + ".getEncoding()))");
            view.loadUrl("javascript:window.addEventListener('message',function(evt){"
                    + js + ".onPostMessage(evt.data)},false)");
        }
    }
}
