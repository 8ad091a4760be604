/*
 * Shows a print dialog web page in a WebView and hands it the document through a JavaScript bridge
 * named AndroidPrintDialog. start packs the HTML, a MIME type and an empty title into the intent.
 * The bridge reads these back from the intent stored in onCreate. The page closes the activity by
 * posting a message that begins with "cp-dialog-on-close". A URL from a scan result is loaded into
 * the same WebView, and the bridge is removed first when that URL's scheme or host differs from
 * the dialog's.
 */
package com.dalvovex.alvovo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dalvovex.alvovo.core.DrawerActivity;
import com.manalalalem.R;

public class PrintActivity extends DrawerActivity {
    /**
     * Not final, so setPrintDialogUrl changes the page loaded by activities created afterwards and
     * also the origin that isPrintDialogOrigin compares against.
     */
    static String PRINT_DIALOG_URL = "https://www.google.com/cloudprint/dialog.html";
    static final String PRINT_DIALOG_INTERFACE = "AndroidPrintDialog";

    private WebView webView;
    /**
     * Kept so the bridge methods can read the extras set by start; getTitle reads "title", which
     * start always sets to an empty string.
     */
    Intent intent;

    public static void start(Context context, String htmlContent) {
        Intent intent = new Intent(context, PrintActivity.class);
        intent.setType("TEXT/HTML");
        intent.putExtra("data", htmlContent);
        intent.putExtra("title", "");
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_print);

        webView = (WebView) findViewById(R.id.webview);
        intent = getIntent();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PrintWebViewClient(this));
        webView.addJavascriptInterface(new PrintDialogJavaScriptInterface(this), PRINT_DIALOG_INTERFACE);
        webView.loadUrl(PRINT_DIALOG_URL);
    }

    /**
     * Points the print dialog at another page, e.g. a server on this machine.
     */
    public static void setPrintDialogUrl(String url) {
        PRINT_DIALOG_URL = url;
    }

    @Override
    protected boolean useDrawer() {
        return false;
    }

    @Override
    protected boolean useActionBar() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if(requestCode == 65743 && resultCode == RESULT_OK) {
            String url = intent.getStringExtra("SCAN_RESULT");
            if (!isPrintDialogOrigin(url)) {
                // Removing the bridge before loadUrl means the new page gets no AndroidPrintDialog
                // object; a URL on the dialog's scheme and host keeps it.
                webView.removeJavascriptInterface(PRINT_DIALOG_INTERFACE);
            }
            webView.loadUrl(url);
        }
    }

    private boolean isPrintDialogOrigin(String url) {
        if (url == null) return false;
        Uri dialog = Uri.parse(PRINT_DIALOG_URL);
        Uri target = Uri.parse(url);
        // Only scheme and host are compared, case-insensitively; port and path are ignored, so any
        // path on the dialog's host counts as its origin and a different host does not.
        return dialog.getScheme().equalsIgnoreCase(target.getScheme())
                && dialog.getHost().equalsIgnoreCase(target.getHost());
    }

    public static final class PrintDialogJavaScriptInterface {
         final PrintActivity activity;

        public PrintDialogJavaScriptInterface(PrintActivity activity) {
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
}
