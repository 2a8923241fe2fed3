/*
 * Gives ad-showing fragments a headless child delegate that loads ads for the subclass's pages and
 * reports back through the AdLoadingListener callbacks, which do nothing here until a subclass
 * overrides them. On a first creation the delegate is built with the pages and a vip_state of
 * false, registered with this fragment as its callback, and added without a view. When the
 * fragment is recreated, the delegate the child manager kept under the same tag is reused.
 */
package app.framework.common

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import app.model.AdConfig
import app.framework.common.ads.AdDelegateFragment
import app.framework.common.ads.AdLoadingListener
import app.framework.common.ads.LoadingState

abstract class AdBaseFragment<VB : ViewBinding> : BaseFragment<VB>(), AdLoadingListener {
    /**
     * Read once for each new delegate and passed in its arguments under "pages".
     */
    protected abstract val pages: ArrayList<String>

    @Suppress("MemberVisibilityCanBePrivate")
    lateinit var adsDelegateFragment: AdDelegateFragment

    // default implement
    override fun setAdConfigs(configs: Map<String, AdConfig>) {}
    override fun updateShowNum(page: String, showNum: Int) {}
    override fun setInterstitialState(loadingState: LoadingState) {}
    override fun setBannerState(loadingState: LoadingState) {}
    override fun refreshPosition(page: String) {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.findFragmentByTag("AdDelegateFragment").let {
            if (it == null) {
                val adPages = pages
                adsDelegateFragment = AdDelegateFragment()
                adsDelegateFragment.arguments = bundleOf("pages" to adPages, "vip_state" to false)
                adsDelegateFragment.addAdCallback(this)
                childFragmentManager.commit {
                    add(adsDelegateFragment, "AdDelegateFragment")
                }
            } else {
                adsDelegateFragment = it as AdDelegateFragment
            }
        }
    }
}
