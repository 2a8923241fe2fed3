package app.framework.common.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.PageMessage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * The ad pages of one screen: claims the reward of a watched rewarded ad and records each ad shown.
 */
class AdsDelegateViewModel(private val pages: List<String>) : ViewModel() {
    private val adsRepository = RepositoryProvider.getAdsRepository()
    private val disposables = CompositeDisposable()

    /** The server's answer to each reward claim. */
    val rewardChanged = PublishSubject.create<PageMessage>()

    /** Claims the reward for the rewarded ad watched on [page]. */
    fun requestReward(page: String) {
        val config = AdManager.instance.adConfigs[page] ?: return
        disposables.add(
            adsRepository.loadNotifications(config.type, config.pageId)
                .subscribe({ rewardChanged.onNext(it) }, {})
        )
    }

    /** Records that [page] showed an ad, so its config counts it. */
    fun decrementAdConfigShowNum(page: String) {
        adsRepository.setUserAgent(page)
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class AdsDelegateViewModelFactory(private val pages: List<String>) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AdsDelegateViewModel(pages) as T
    }
}
