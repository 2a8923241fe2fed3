package app.framework.common.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import resource.Resource
import app.framework.common.injection.RepositoryProvider
import app.model.AppVersionNew
import app.model.DiscoverChannel
import app.model.UserBadge
import app.service.SessionState
import app.service.ShopApi
import com.elritix.data.StoreDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import resource.ResourceState

class MainViewModel(
    val accountManager: SessionState,
    val userBadgeSource: ShopApi
) : ViewModel() {
    /**
     * The cast throws ClassCastException if the provider returns any other store repository type.
     */
    private val storeDataRepository: StoreDataRepository =
        RepositoryProvider.getStoreRepository() as StoreDataRepository
    /**
     * A BehaviorSubject, so a subscriber that arrives late still receives the most recent update
     * result.
     */
    val updateSubject = BehaviorSubject.create<Resource<AppVersionNew>>()


    private val disposables = CompositeDisposable()

    /**
     * Holds the last loaded badge and replays it to new subscribers of userBadgeObservable.
     */
    private var badgeSubject: BehaviorSubject<UserBadge> = BehaviorSubject.create<UserBadge>()

    val badgeTriggerSubject = PublishSubject.create<Unit>()

    /** Set to true when the user agrees to the privacy agreement; MainActivity goes on from there. */
    val agreePrivacyLiveData = MutableLiveData<Boolean>()
    val positionSubject = PublishSubject.create<Int>()
    val stateFlow = MutableStateFlow(1)
    private val loginStateSubject = PublishSubject.create<Boolean>()
    val loginStateObservable = loginStateSubject.hide()
    var selectedPosition: Int = 0
    var isRefreshing = false
    var isLoggedIn = false

    /** A ranking another screen asks the ranking tab to open (RankingFragment reads and clears it). */
    var jumpToRanking = false
    var jumpRankId = 0

    val channelsSubject = BehaviorSubject.create<List<DiscoverChannel>>()

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(c: Class<T>): T {
            // Only MainViewModel or one of its supertypes is accepted; any other class throws.
            if (c.isAssignableFrom(MainViewModel::class.java)) {
                return MainViewModel(
                    accountManager = RepositoryProvider.getSystemRepository(),
                    userBadgeSource = RepositoryProvider.getUserRepository()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    init {
        // Badge refresh requests are debounced before the badge is loaded
        disposables.add(
            badgeTriggerSubject
                .debounce(1, TimeUnit.SECONDS, Schedulers.computation())
                .flatMapCompletable {
                    // The badge is published only when the load succeeds; a failed load emits
                    // nothing to badgeSubject.
                    userBadgeSource.loadHomepage()
                        .doOnSuccess { badgeSubject.onNext(it) }
                        .ignoreElement()
                        .onErrorComplete()
                }.subscribe()
        )
    }

    fun fetchDiscoverChannel() {
        // The "home" channel is always listed first, also while loading and on error
        disposables.add(
            storeDataRepository.getChannelList(false)
                .doOnSubscribe {
                    channelsSubject.onNext(listOf(DiscoverChannel("home", "Home")))
                }
                .doOnSuccess {
                    // For example, a response with channels [a, b] emits [home, a, b].
                    val list = ArrayList<DiscoverChannel>()
                    list.add(DiscoverChannel("home", "Home"))
                    list.addAll(it.list)
                    channelsSubject.onNext(list)
                }
                .doOnError {
                    channelsSubject.onNext(listOf(DiscoverChannel("home", "Home")))
                }
                .subscribe()
        )
    }

    /**
     * hide() exposes only the observable side, so callers cannot emit positions or badges.
     */
    val selectedPositionObservable get() = positionSubject.hide()
    val userBadgeObservable get() = badgeSubject.hide()

    override fun onCleared() {
        disposables.dispose()
    }

    /** Loads the latest app version into updateSubject; a failure is sent there as an Error. */
    fun requestUpdate() {
        disposables.add(
            accountManager.getSettings()
                .map(MainViewModelRequestUpdateDisposable1::invoke)
                .subscribe(MainViewModelRequestUpdateDisposable3(this)::invoke) {
                    updateSubject.onNext(Resource(ResourceState.Error(-1, it.message.orEmpty())))
                }
        )
    }

    /**
     * Gives 0, the home entry, when no channel list has been emitted yet.
     */
    fun getRealDiscoverChannelPosition(): Int {
        val ch = channelsSubject.value
        return if (ch != null) {
            // The index is found by matching each channelId against accountManager.getNickname().
            ch.indexOfFirst {
                it.channelId == accountManager.getNickname()
            }
        } else 0
    }
    /** Taps on the bottom bar's current tab; the library scrolls its shelf to the top on one. */
    val navigationClickSubject = PublishSubject.create<Int>()
    fun navigationClicks() = navigationClickSubject.hide()
    /** The bottom bar's tab as the library's decompiled pieces name it. */
    val bottomBarState get() = stateFlow
}
