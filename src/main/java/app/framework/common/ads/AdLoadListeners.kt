package app.framework.common.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** A banner's load result: the entry keeps the view once loaded; the shared banner state follows. */
class BannerAdListener(
    private val adUnitId: String,
    private val adEntry: CachedAd.BannerAdEntry,
    private val view: AdView,
    private val manager: AdManager
) : AdListener() {
    override fun onAdLoaded() {
        adEntry.adView = view
        adEntry.setState(LoadingState.LOADED)
        manager.bannerState.value = LoadingState.LOADED
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        adEntry.setState(LoadingState.FAILED)
        manager.bannerState.value = LoadingState.FAILED
    }
}

/** AdManager's native-ad callback: the first commit's NativeAdLoader. */
typealias NativeAdLoadedListener = NativeAdLoader

/** A native ad that fails to load marks its entry failed. */
class NativeAdListener(
    private val adUnitId: String,
    private val manager: AdManager,
    private val adEntry: CachedAd.NativeAdEntry
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        adEntry.setState(LoadingState.FAILED)
    }
}

/** An interstitial's load result goes to its entry. */
class InterstitialAdListener(private val adUnitId: String, private val adEntry: CachedAd.InterstitialAdEntry) :
    InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        adEntry.interstitialAd = ad
        adEntry.setState(LoadingState.LOADED)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        adEntry.setState(LoadingState.FAILED)
    }
}
