/*
 * Builds ACTION_SEND intents: two are pinned to the package in WHATSAPP_PACKAGE and go straight to
 * it, while shareText wraps its intent in a chooser.
 */
package com.alvovo.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands text, or an image file with text, to another app through ACTION_SEND.
 */
public class FileSharer {
    static final String WHATSAPP_PACKAGE = "com.whatsapp";

    /**
     * Shares the file as an image with the text beside it, to WhatsApp.
     */
    public static void shareImageToWhatsApp(Activity activity, String text, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The stream is a file URI built straight from the path, and the text goes with it as a
        // second extra.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // With the package set, only that app may take the intent; if it is not installed,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage(WHATSAPP_PACKAGE);
        activity.startActivity(intent);
    }

    /**
     * Lets the user pick the app that receives the text.
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null title leaves the chooser's heading to the system.
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareToWhatsApp(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage(WHATSAPP_PACKAGE);
        context.startActivity(intent);
    }
}
