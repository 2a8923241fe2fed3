// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by Maven):
// no ad is ever loaded; every load answers as the SDK does when it has no ad to show (no fill).
package com.google.android.gms.ads.rewarded;

public final class ServerSideVerificationOptions {
    private final String userId;
    private final String customData;

    private ServerSideVerificationOptions(Builder builder) {
        this.userId = builder.userId;
        this.customData = builder.customData;
    }

    public String getUserId() {
        return userId;
    }

    public String getCustomData() {
        return customData;
    }

    public static final class Builder {
        private String userId = "";
        private String customData = "";

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(this);
        }
    }
}
