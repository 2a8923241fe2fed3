/*
 * Process-wide singleton that caches Google Mobile Ads entries by ad unit id and fills that cache
 * from ad configs streamed by the ads repository. observeAdConfigsChange rebuilds the page-to-unit
 * and page-to-config maps on the main thread for each emission, then calls loadAd for each config
 * that shouldLoad allows. loadAd chooses banner, native, rewarded or interstitial loading from the
 * page name, and puts a pending entry in the cache before the request starts. consumeAdByPage
 * hands out the newest available entry and starts a new load once a unit's list is missing or
 * empty. context must be assigned before banner, interstitial or rewarded loads, because those
 * branches read it without checking.
 */
package app.framework.common.ads

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.framework.common.ads.CachedAd.BannerAdEntry
import app.framework.common.ads.CachedAd.InterstitialAdEntry
import app.framework.common.ads.CachedAd.NativeAdEntry
import app.framework.common.ads.CachedAd.RewardedAdEntry
import app.framework.common.injection.RepositoryProvider
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.elritix.data.AdsDataRepository
import kotlin.LazyThreadSafetyMode
import app.model.AdConfig

class AdManager private constructor() : DefaultLifecycleObserver {

    companion object {
        /**
         * SYNCHRONIZED lazy creates exactly one instance even if several threads touch it first at
         * once.
         */
        val instance: AdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdManager() }
    }

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException; only the native
     * branch checks isInitialized.
     */
    lateinit var context: Context

    /** The application context, null until a host hands it over. */
    var appContext: Context?
        get() = if (::context.isInitialized) context else null
        set(value) {
            // Null assignments are ignored, so once set the context cannot be cleared through this
            // property.
            if (value != null) context = value
        }
    /**
     * observeAdConfigsChange casts this to AdsDataRepository, so the provider must return that
     * type or the cast throws.
     */
    val adsRepository = RepositoryProvider.getAdsRepository()
    val disposables = CompositeDisposable()
    /**
     * Last store state seen by onResume; starting at 0 means a first resume with state 0 does not
     * resubscribe.
     */
    var configVersion = 0
    var configSubscription: Disposable? = null

    /**
     * Page name to ad unit id; if two configs share a page, the later one in the list wins.
     */
    val pageAdKeys = mutableMapOf<String, String>()
    /**
     * Ad unit id to entries, including ones still loading, so the size checks in loadAd count
     * in-flight requests too.
     */
    val adsByKey = mutableMapOf<String, MutableList<CachedAd>>()
    var adConfigList: List<AdConfig> = emptyList()
    val adConfigs: MutableMap<String, AdConfig> by lazy {
        mutableMapOf<String, AdConfig>()
    }

    val configLoaded = MutableLiveData<Boolean>()
    /**
     * Both states are set with setValue, which LiveData allows only on the main thread.
     */
    val rewardedState = MutableLiveData<LoadingState>()
    val bannerState = MutableLiveData<LoadingState>()

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        // A changed store state triggers a fresh config subscription; an unchanged one leaves the
        // current stream running.
        val storeState = RepositoryProvider.getStoreState()
        if (storeState != configVersion) {
            configVersion = storeState
            observeAdConfigsChange()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    fun loadAd(placement: String, adUnitId: String) {
        when (placement) {
            "bookshelf_banner", "mine_banner",
            "home_banner", "reader_bottom" -> {
                // Banner pages allow up to three entries per unit: with two unexpired entries the
                // check passes and a third is added.
                val ads = adsByKey.getOrPut(adUnitId) { mutableListOf() }
                ads.removeAll { it.isExpired }
                if (ads.size > 2) {
                    return
                }
                val cachedAd = BannerAdEntry(adUnitId)
                ads += cachedAd

                bannerState.setValue(LoadingState.LOADING)

                val adContainerView = AdView(context)
                // Width is converted to dp, e.g. 1080 px at density 2.625 gives 411.
                adContainerView.adSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        context,
                        (context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density).toInt()
                    )
                adContainerView.adUnitId = adUnitId
                adContainerView.resume()
                // The listener gets the same entry object already stored in adsByKey, so the load
                // result lands on the cached entry.
                adContainerView.adListener =
                    BannerAdListener(adUnitId = adUnitId, adEntry = cachedAd, view = adContainerView, manager = this)
                adContainerView.loadAd(AdRequest.Builder().build())
            }

            "reader_fullscreen_native" -> {
                val ads = adsByKey.getOrPut(adUnitId) { mutableListOf() }
                ads.removeAll { it.isExpired }
                if (ads.size > 2) {
                    return
                }
                val cachedAd = NativeAdEntry(adUnitId)
                ads += cachedAd

                val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                // The native load is skipped silently while no context has been assigned yet
                if (::context.isInitialized) {
                    val adLoader = AdLoader.Builder(context, adUnitId)
                        .forNativeAd(NativeAdLoadedListener(adUnitId, cachedAd))
                        .withAdListener(NativeAdListener(adUnitId, this, cachedAd))
                        .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .setVideoOptions(videoOptions)
                                .build()
                        )
                        .build()
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }

            "chapter_end", "check_in",
            "h5_rewarded1", "h5_rewarded2",
            "h5_rewarded3", "h5_rewarded4",
            "h5_rewarded5", "h5_rewarded6",
            "h5_rewarded7", "h5_rewarded8",
            "h5_rewarded9", "h5_rewarded10" -> {
                loadRewardedAd(adUnitId)
            }

            "plug_screen",
            "h5_interstitial1", "h5_interstitial2",
            "h5_interstitial3", "h5_interstitial4",
            "h5_interstitial5", "h5_interstitial6",
            "h5_interstitial7", "h5_interstitial8",
            "h5_interstitial9", "h5_interstitial10" -> {
                val ads = adsByKey.getOrPut(adUnitId) { mutableListOf() }
                ads.removeAll { it.isExpired }
                // Interstitials keep at most one entry per unit, loaded or pending.
                if (ads.size > 0) {
                    return
                }
                val cachedAd = InterstitialAdEntry(adUnitId)
                ads += cachedAd
                InterstitialAd.load(
                    context,
                    adUnitId,
                    AdRequest.Builder().build(),
                    InterstitialAdListener(adUnitId, cachedAd)
                )
            }

            else -> {
                // Unknown page names fall back to the configs: the first one for this page with
                // advertisType 2 loads as rewarded by its id; with no match nothing happens.
                adConfigList.find { it.page == placement && it.advertisType == 2 }
                    ?.run {
                        loadRewardedAd(id)
                    }
            }
        }
    }

    /**
     * Returns the last available cached ad of the page, removing it from the cache when [canLoad] is set.
     * An empty cache triggers a new load for the page.
     */
    fun consumeAdByPage(page: String, canLoad: Boolean): CachedAd? {
        val adUnitId = pageAdKeys[page]
        // With no unit mapped to the page, both states report FAILED so observers waiting on
        // either stop.
        if (adUnitId.isNullOrEmpty()) {
            rewardedState.setValue(LoadingState.FAILED)
            bannerState.setValue(LoadingState.FAILED)
            return null
        }
        // Expired entries are purged first, then the newest entry reporting available is picked.
        val ad = adsByKey[adUnitId]?.apply {
            removeAll { it.isExpired }
        }?.findLast { it.isAvailable() }
        // With canLoad false the ad is only peeked and stays cached.
        if (canLoad && ad != null) {
            adsByKey[adUnitId]?.remove(ad)
        }
        // E.g. taking the single loaded entry with canLoad true empties the list, so a new load
        // starts right away.
        if (adsByKey[adUnitId].isNullOrEmpty()) {
            loadAd(page, adUnitId)
        }
        return ad
    }

    fun loadRewardedAd(adUnitId: String) {
        val ads = adsByKey.getOrPut(adUnitId) { mutableListOf() }
        ads.removeAll { it.isExpired }
        // One entry per unit, so a pending or failed entry blocks reloading until it is purged as
        // expired.
        if (ads.size > 0) {
            return
        }
        val cachedAd = RewardedAdEntry(adUnitId)
        ads += cachedAd

        rewardedState.setValue(LoadingState.LOADING)

        RewardedAd.load(
            context,
            adUnitId, AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    cachedAd.setState(LoadingState.FAILED)
                    rewardedState.setValue(LoadingState.FAILED)
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    super.onAdLoaded(ad)
                    // The ad is stored before the state flips, so observers reacting to LOADED can
                    // read it.
                    cachedAd.rewardedAd = ad
                    cachedAd.setState(LoadingState.LOADED)
                    rewardedState.setValue(LoadingState.LOADED)
                }
            }
        )
    }

    fun shouldLoad(config: AdConfig): Boolean {
        // interval is in seconds and ≤ 0 disables it; e.g. interval 30 with the last show 10 s ago
        // gives 10000 < 30000, so false. showNum passes whenever it is nonzero.
        val result =
            (config.interval <= 0 || System.currentTimeMillis() - config.lastShowTime >= (config.interval * 1000L)) && (config.showNum < 0 || config.showNum > 0)
        return result
    }

    fun observeAdConfigsChange() {
        // CompositeDisposable.remove also disposes, so the previous stream stops before the new
        // one starts.
        configSubscription?.also { disposables.remove(it) }
        val subscription = (adsRepository as AdsDataRepository).getAllConfigFlow()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext {
                adConfigList = it
                // Both maps are rebuilt per emission, but adsByKey is kept, so cached ads survive
                // config changes.
                pageAdKeys.clear()
                adConfigs.clear()
                if (it.isNotEmpty()) {
                    pageAdKeys.putAll(it.map { config -> config.page to config.id })
                    adConfigs.putAll(it.map { config -> config.page to config })
                    it.forEach { config ->
                        if (shouldLoad(config)) {
                            loadAd(config.page, config.id)
                        }
                    }
                }
                // Set true even for an empty list, signalling that configs arrived.
                configLoaded.setValue(true)
            }
            .subscribe()
        configSubscription = subscription
        disposables.add(subscription)
    }

    /** Starts loading the ads of the current ad configs. */
    fun initialize() {
        // Calling this again replaces the current subscription rather than adding another.
        observeAdConfigsChange()
    }

    /** Whether [page] may show an ad now: it has a config whose count and interval allow one. */
    fun isAdAvailable(page: String): Boolean = adConfigs[page]?.let { shouldLoad(it) } ?: false

    /** Whether an ad of [config]'s unit is loaded and can be shown now. */
    fun isAdReady(config: AdConfig): Boolean = adsByKey[config.id]?.any { it.isAvailable() } == true
}
