// Stand-in for the Facebook SDK's AppInviteContent: an invite's content (the stand-in dialog sends it nowhere, so the app link is not kept).
package com.facebook.share.model;

public final class AppInviteContent {

    public static final class Builder {
        public Builder setApplinkUrl(String url) {
            return this;
        }

        public AppInviteContent build() {
            return new AppInviteContent();
        }
    }
}
