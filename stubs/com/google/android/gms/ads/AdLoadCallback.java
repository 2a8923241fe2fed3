// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by Maven):
// no ad is ever loaded; every load answers as the SDK does when it has no ad to show (no fill).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
