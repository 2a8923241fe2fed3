/*
 * Shows the ad of one page key through a child AdDelegateFragment. onCreate finds or adds that
 * child and registers this fragment as its callback. onStart asks it to show the ad and finishes
 * the host activity when that returns false. refreshPosition finishes the activity when the
 * delegate reports this page's key; the remaining listener methods do nothing.
 */
package s1

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.framework.common.ads.AdDelegateFragment
import app.framework.common.ads.AdLoadingListener
import app.framework.common.ads.LoadingState
import app.model.AdConfig

/**
 * Shows the interstitial ad of one page over InterstitialActivity and closes the activity once
 * the ad is closed, or at once when no ad is ready.
 */
class InterstitialFragment : Fragment(), AdLoadingListener {
    /**
     * A fragment created without arguments gets an empty key.
     */
    private val pageKey by lazy { arguments?.getString(KEY_PAGE) ?: "" }
    private lateinit var adsDelegateFragment: AdDelegateFragment

    companion object {
        private const val KEY_PAGE = "ad_page_key"

        @JvmStatic
        fun getInstance(pageKey: String): InterstitialFragment =
            InterstitialFragment().apply { arguments = bundleOf(KEY_PAGE to pageKey) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looking the child up by tag first means a child the fragment manager restored after
        // recreation is reused rather than a second one being added.
        adsDelegateFragment = childFragmentManager.findFragmentByTag("AdDelegateFragment") as? AdDelegateFragment
            ?: AdDelegateFragment.newInstance(listOf(pageKey)).also {
                childFragmentManager.commit { add(it, "AdDelegateFragment") }
            }
        adsDelegateFragment.addAdCallback(this)
    }

    override fun onStart() {
        super.onStart()
        if (!AdDelegateFragment.showAd(adsDelegateFragment, pageKey)) requireActivity().finish()
    }

    override fun refreshPosition(page: String) {
        if (page == pageKey) requireActivity().finish()
    }

    override fun setAdConfigs(configs: Map<String, AdConfig>) {}
    override fun updateShowNum(page: String, showNum: Int) {}
    override fun setInterstitialState(loadingState: LoadingState) {}
    override fun setBannerState(loadingState: LoadingState) {}
}
