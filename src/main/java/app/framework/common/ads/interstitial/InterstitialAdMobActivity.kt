/*
 * Shows an interstitial ad through a headless AdDelegateFragment. onCreate reads the page key,
 * reuses the fragment restored under the "AdDelegateFragment" tag or creates one for that key, and
 * registers this activity as its listener. onStart then asks the fragment to show the ad for the
 * key. Of the listener callbacks, only refreshPosition acts: it closes the screen when the page is
 * "plug_screen".
 */
package app.framework.common.ads.interstitial

import android.os.Bundle
import androidx.fragment.app.commit
import app.framework.common.BaseActivity
import app.framework.common.ads.AdDelegateFragment
import app.framework.common.ads.AdLoadingListener
import app.framework.common.ads.LoadingState
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.model.AdConfig

@SensorsDataIgnoreTrackAppViewScreen
class InterstitialAdMobActivity : BaseActivity(), AdLoadingListener {
    companion object {}

    lateinit var mAdPageKey: String
    lateinit var adsDelegateFragment: AdDelegateFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            // A missing extra gives an empty key.
            mAdPageKey = it.getStringExtra("ad_page_key") ?: ""
        }
        val restoredFragment =
            supportFragmentManager.findFragmentByTag("AdDelegateFragment") as? AdDelegateFragment
        // A new fragment is created with a one-element list holding this page key.
        adsDelegateFragment = restoredFragment ?: AdDelegateFragment.newInstance(arrayListOf(mAdPageKey))
        // The listener is registered whether the fragment is new or restored.
        adsDelegateFragment.addAdCallback(this)
        // The fragment is added only when none was restored, so a recreated activity keeps one
        // instance under the tag.
        if (restoredFragment == null) supportFragmentManager.commit(allowStateLoss = true) {
            add(adsDelegateFragment, "AdDelegateFragment")
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the screen becomes visible, so the ad is requested again on each
        // return.
        AdDelegateFragment.showAd(adsDelegateFragment, mAdPageKey)
    }

    override fun setBannerState(loadingState: LoadingState) {}
    /**
     * Only "plug_screen" ends this activity; every other page is ignored.
     */
    override fun refreshPosition(page: String) {
        when (page) {
            "plug_screen" -> {
                finish()
            }
            else -> {
            }
        }
    }

    override fun setAdConfigs(configs: Map<String, AdConfig>) {}
    override fun setInterstitialState(loadingState: LoadingState) {}
    override fun updateShowNum(page: String, showNum: Int) {}
}
