package app.framework.common.ads

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * One ad that AdManager loads for an ad unit: pending while it loads, available once loaded and
 * until it expires (an hour after loading, or at once when the load failed).
 */
abstract class CachedAd(val adId: String) {
    private var state = LoadingState.LOADING
    private var loadedAt = 0L

    fun setState(newState: LoadingState) {
        state = newState
        if (newState == LoadingState.LOADED) loadedAt = System.currentTimeMillis()
    }

    fun isAvailable(): Boolean = state == LoadingState.LOADED && !isExpired

    val isExpired: Boolean
        get() = state == LoadingState.FAILED ||
                (state == LoadingState.LOADED && System.currentTimeMillis() - loadedAt > EXPIRY_MILLIS)

    class BannerAdEntry(adId: String) : CachedAd(adId) {
        var adView: AdView? = null
    }

    class NativeAdEntry(adId: String) : CachedAd(adId) {
        @JvmField
        var nativeAd: NativeAd? = null
    }

    class InterstitialAdEntry(adId: String) : CachedAd(adId) {
        var interstitialAd: InterstitialAd? = null
    }

    class RewardedAdEntry(adId: String) : CachedAd(adId) {
        var rewardedAd: RewardedAd? = null
    }

    companion object {
        const val EXPIRY_MILLIS = 3_600_000L
    }
}
