// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by Maven):
// no ad is ever loaded; every load answers as the SDK does when it has no ad to show (no fill).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        LoadAdError.postNoFill(error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }

    public boolean isLoading() {
        return false;
    }

    public static final class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
