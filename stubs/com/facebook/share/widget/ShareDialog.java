// Stand-in for the Facebook SDK's ShareDialog: "shows" a link share by handing the title and link to the system's text share.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /** Links are the only content the stand-in shares. */
    public static boolean canShow(Class<?> contentType) {
        return contentType == ShareLinkContent.class;
    }

    public void show(ShareLinkContent content) {
        String link = String.valueOf(content.getContentUrl());
        String text = content.getContentTitle() == null ? link : content.getContentTitle() + " " + link;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(send);
    }
}
