// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by Maven):
// no ad is ever loaded; every load answers as the SDK does when it has no ad to show (no fill).
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
