// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by Maven):
// no ad is ever loaded; every load answers as the SDK does when it has no ad to show (no fill).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** A banner as wide as asked and 50dp high (90dp on wide screens). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width >= 728 ? 90 : 50);
    }
}
