package app.framework.common.ads

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/** An interstitial closed: the page's ad position is refreshed. */
class DelegateFragmentCallback(private val fragment: AdDelegateFragment, private val page: String) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        AdDelegateFragment.notifyAdEvent(fragment, page)
    }
}

/** A rewarded ad closed: it is counted as shown and the page's ad position is refreshed. */
class DelegateFragmentRetryCallback(private val fragment: AdDelegateFragment, private val page: String) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        fragment.decrementAdShowCount(page)
        AdDelegateFragment.notifyAdEvent(fragment, page)
    }
}

/** The user earned a rewarded ad's reward on [page]: it is claimed from the server. */
class AdRewardTask(private val page: String, private val fragment: AdDelegateFragment, private val extra: String?) :
    OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        fragment.viewModel.requestReward(page)
    }
}
