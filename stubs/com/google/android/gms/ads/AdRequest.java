// Stand-in for the Google Mobile Ads SDK's AdRequest (no ad network here): a request with nothing to carry.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static final class Builder {
        /** No ad is ever served, so test devices make no difference and are not kept. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
