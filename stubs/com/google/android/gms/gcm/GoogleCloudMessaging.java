// Stand-in for Google Cloud Messaging's client: registering returns a newly generated registration id (no push server is reachable).
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public final class GoogleCloudMessaging {
    private final String packageName;

    private GoogleCloudMessaging(Context context) {
        this.packageName = context.getPackageName();
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context);
    }

    /** Returns an id naming this app and a fresh random part. */
    public String register(String... senderIds) throws IOException {
        // senderIds are ignored and nothing is contacted, unlike GCM's blocking server call.
        return packageName + ":" + UUID.randomUUID().toString().replace("-", "");
    }
}
