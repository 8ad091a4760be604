/*
 * Builds view intents for links. The store intent is always returned, while createUrlIntent first
 * checks that some app can handle the address.
 */
package com.belbelia.typeface;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents for links: the app's store page and plain web addresses.
 */
public class IntentHelper {

    public static Intent getPlayStoreIntent(Context context) {
        // Targets this app's own package and, unlike createUrlIntent, is returned without
        // resolving.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
    }

    /**
     * A view intent for the address, or null when it is empty or no application can open it.
     */
    public static Intent createUrlIntent(Context context, String url) {
        if (url == null || url.length() == 0) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity returns null when no installed activity matches, so callers test for
        // null instead of catching ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        return intent;
    }
}
