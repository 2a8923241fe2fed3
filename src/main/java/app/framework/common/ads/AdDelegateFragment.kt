/*
 * Hosts ad loading and showing for a set of page keys passed in its arguments, linking the shared
 * AdManager, an AdsDelegateViewModel and registered AdLoadingListener objects. On attach it marks
 * each page's ready state NONE, gives the manager the application context and this fragment's
 * lifecycle, and forwards config, rewarded and banner state changes to every listener. Ads are
 * shown through the static showAd, which takes a cached ad for a page and shows it as rewarded or
 * interstitial. Reward results from the view model reach listeners as show counts, and onDetach
 * drops the listeners, subscriptions and lifecycle observer again.
 */
package app.framework.common.ads

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.google.android.play.core.assetpacks.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.framework.common.injection.RepositoryProvider
import app.util.AppUtils
import app.work.WorkScheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class AdDelegateFragment : Fragment() {
    /**
     * Read lazily from the arguments set by newInstance; it falls back to an empty list when
     * arguments or the key are missing, and the fragment then tracks no pages.
     */
    private val pages: ArrayList<String> by lazy {
        arguments?.getStringArrayList(KEY_PAGE) ?: ArrayList()
    }
    private val disposables by lazy { CompositeDisposable() }
    @get:JvmName("adManagerLazy")
    private val adManager by lazy {
        AdManager.instance

    }
    /**
     * The factory receives the page list, so arguments must already be set when viewModel is first
     * read.
     */
    val viewModel by viewModels<AdsDelegateViewModel> {
        AdsDelegateViewModel.AdsDelegateViewModelFactory(pages)
    }

    private val adRepo by lazy {
        RepositoryProvider.getAdsRepository()
    }

    /**
     * Holds a ready state per page; onAttach seeds every page with NONE.
     */
    private val pageAdReadyState: MutableMap<String, LoadingState> by lazy {
        mutableMapOf()
    }

    /**
     * Filled through addAdCallback and fed by the observers set up in onAttach; onDetach empties
     * it.
     */
    private val adCallbacks = mutableListOf<AdLoadingListener>()

    //region
    companion object Factory {
        /** The decompiled Java listeners read the companion through this static field. */
        @JvmField
        val factory = this
        private const val KEY_PAGE = "pages"
        private const val KEY_VIP_STATE = "vip_state"

        @JvmStatic
        fun newInstance(page: List<String>): AdDelegateFragment {
            return AdDelegateFragment().apply {
                arguments = bundleOf(
                    KEY_PAGE to page,
                    KEY_VIP_STATE to false
                )
            }
        }

        @JvmStatic
        fun showAd(fragment: AdDelegateFragment, pageKey: String): Boolean {
            // Returns false when the manager has no ad for the page, so the caller learns that
            // nothing was taken.
            val ad = fragment.adManager.consumeAdByPage(pageKey, true) ?: return false
            // Rewarded entries get server-side verification with the store state as user id and
            // the page key as custom data, then show with an AdRewardTask for the reward.
            // Interstitial entries are shown, and then the page's configured show count is lowered
            // through the view model.
            when (ad) {
                is CachedAd.RewardedAdEntry -> ad.rewardedAd?.apply {
                    setServerSideVerificationOptions(
                        ServerSideVerificationOptions.Builder().setUserId("${RepositoryProvider.getStoreState()}").setCustomData(pageKey)
                            .build()
                    )

                    setFullScreenContentCallback(DelegateFragmentRetryCallback(fragment, pageKey))
                    show(
                        fragment.requireActivity(), AdRewardTask(
                            pageKey, fragment, null
                        )
                    )

                }
                is CachedAd.InterstitialAdEntry -> {
                    ad.interstitialAd?.apply {
                        setFullScreenContentCallback(
                            DelegateFragmentCallback(
                                fragment,
                                pageKey
                            )
                        )
                        show(fragment.requireActivity())
                    }
                    fragment.decrementAdShowCount(pageKey)
                }
            }
            return true
        }


        @JvmStatic
        fun notifyAdEvent(fragment: AdDelegateFragment, pageKey: String) {
            // Asks each registered listener to refresh the given page's position.
            fragment.adCallbacks.forEach {
                it.refreshPosition(pageKey)
            }
        }
    }
    //endregion

    fun isPageReady(page: String): Boolean {
        // A page is ready only if it maps to a non-empty ad key, that key has cached ads, and at
        // least one ad is available while the manager also reports the page available. For
        // example, three cached ads with one available gives true.
        val adKey = adManager.pageAdKeys[page]
        if (adKey.isNullOrEmpty()) {
            return false
        }
        val adList = adManager.adsByKey[adKey]
        if (adList.isNullOrEmpty()) {
            return false
        }
        var counter = 0
        adList.forEach {
            val adValid = it.isAvailable() && adManager.isAdAvailable(page)
            if (adValid) {
                counter++
            }
        }
        return counter > 0
    }


    fun decrementAdShowCount(page: String) {
        viewModel.decrementAdConfigShowNum(page)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pages.forEach {
            pageAdReadyState[it] = LoadingState.NONE
        }
        adManager.apply {
            // The application context is used so the shared manager does not hold this fragment's
            // activity.
            appContext = requireContext().applicationContext
            // The manager observes this fragment's lifecycle until onDetach removes it.
            lifecycle.addObserver(this)
            configLoaded.observe(this@AdDelegateFragment, Observer {
                val configs = adManager.adConfigs
                // When the server time is not today, a config sync is queued before listeners
                // receive the current configs.
                if (!AppUtils.isToday(adRepo.getServerTime())) {
                    WorkScheduler.enqueueAdsConfigSync()
                }
                adCallbacks.forEach {
                    it.setAdConfigs(configs)
                }
            })

            rewardedState.observe(this@AdDelegateFragment,
                Observer { state ->
                    adCallbacks.forEach { it.setInterstitialState(state) }
                })

            bannerState.observe(this@AdDelegateFragment,
                Observer { state ->
                    adCallbacks.forEach { it.setBannerState(state) }
                })
        }

        // Each reward result is handled on the main thread. It sends a show count to every
        // listener, shows a toast with its message, and queues a config sync when the ad was
        // shown. For example, kind 0 with sortOrder 3 gives 3, while kind 2 gives 2. The
        // subscription stays in disposables until onDetach clears it.
        disposables.add(viewModel.rewardChanged.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { result ->
            // fall back to the second count when the first one is zero
            val showNum = if (result.kind == 0 && result.sortOrder != 0) result.sortOrder else result.kind
            adCallbacks.forEach {
                it.updateShowNum(result.page, showNum)
            }
            ToastUtils.show(requireContext(), result.msg)
            if (result.shown) {
                WorkScheduler.enqueueAdsConfigSync()
            }

        }.subscribe())
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing listeners and subscriptions here stops further callbacks into the detached
        // fragment.
        adCallbacks.clear()
        disposables.clear()
        adManager.apply {
            lifecycle.removeObserver(this)
        }

    }

    /**
     * A listener that is already registered is not added again, so it gets each event only once.
     */
    fun addAdCallback(adInteractionCallback: AdLoadingListener) {
        if (!adCallbacks.contains(adInteractionCallback)) {
            adCallbacks.add(adInteractionCallback)
        }
    }

    /**
     * These lifecycle overrides only add analytics tracking after calling super.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /** The shared ad manager this fragment loads and shows through. */
    fun getAdManager() = adManager
}
