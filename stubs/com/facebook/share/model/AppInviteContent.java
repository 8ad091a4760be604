// Stand-in for the Facebook SDK's AppInviteContent: the app link an invite carries.
package com.facebook.share.model;

public final class AppInviteContent {
    private final String applinkUrl;

    AppInviteContent(Builder builder) {
        this.applinkUrl = builder.applinkUrl;
    }

    public static final class Builder {
        String applinkUrl;

        public Builder setApplinkUrl(String url) {
            applinkUrl = url;
            return this;
        }

        public AppInviteContent build() {
            return new AppInviteContent(this);
        }
    }
}
