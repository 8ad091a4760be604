package com.dalvovex.alvovo;

import android.webkit.JavascriptInterface;

public final class PrintActivity$PrintDialogJavaScriptInterface {
     final PrintActivity activity;

    public PrintActivity$PrintDialogJavaScriptInterface(PrintActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public String getType() {
        return activity.intent.getType();
    }

    @JavascriptInterface
    public String getTitle() {
        return activity.intent.getExtras().getString("title");
    }

    @JavascriptInterface
    public String getContent() {
        return activity.intent.getStringExtra("data");
    }

    @JavascriptInterface
    public String getEncoding() {
        return "UTF-8";
    }

    @JavascriptInterface
    public void onPostMessage(final String message) {
        if (message.startsWith("cp-dialog-on-close")) {
            activity.finish();
        }
    }
}
