/*
 * Shows an HTML string full-screen in a plain WebView activity. The static application reference
 * lets showHtml start the activity from code that has no activity of its own, and it passes the
 * markup as the "html" extra that onCreate reads back.
 */
package com.belbelia.api;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

public class Activity500 extends Activity {

    /**
     * Must be assigned before showHtml is called; while it is null, showHtml returns without doing
     * anything.
     */
    public static Application application;

    static public void showHtml(String html) {
        if (application == null) {
            return;
        }
        try {
            final Intent intent = new Intent(application, Activity500.class);
            // Required because the activity is started from an Application context rather than
            // from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("html", html);
            // Any exception from building or starting the intent is swallowed, so callers get no
            // signal that nothing was shown.
            application.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String html = intent.getStringExtra("html");

        WebView wv = new WebView(this);
        // Scripts and file access are turned off, so the markup renders as static content only.
        wv.getSettings().setJavaScriptEnabled(false);
        wv.getSettings().setAllowFileAccess(false);
        wv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        wv.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        setContentView(wv);
    }

}
