/*
 * Feeds the account centre screen through PublishSubjects. Construction subscribes to the
 * repository's user summary and coupon streams and requests the activity operations and the system
 * warning; the screen calls getShareInfo and getUserCenterMotionMenu itself. Each result or error
 * is pushed onto its own subject. Every subscription goes into one CompositeDisposable, which
 * onCleared disposes. balance holds the last user id seen, so a change of user reloads the
 * activity operations, and the last menu list is kept so read marks can be cleared and emitted
 * again.
 */
package app.framework.common.ui.mine

import errors.ErrorMessageFormatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.UserDataRepository
import app.model.ActOperation
import app.model.ActOperationList
import app.model.MotionMenu
import app.model.ShareInfo2
import app.model.User
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.util.AppUtils
import app.service.RankingApi
import app.service.SessionState
import app.service.ShopApi
import app.service.UserApi
import resource.Resource
import resource.ResourceState

class AccountCenterViewModel(
    val repository: ShopApi,
    val activityRepo: UserApi,
    val userSession: SessionState,
    val settings: RankingApi
) : ViewModel() {

    var observer: ConsumerSingleObserver<*>? = null

    val disposables = CompositeDisposable()

    /**
     * PublishSubjects replay nothing, so a screen that subscribes after an emission misses it
     * until the next one.
     */
    val userInfoSubject = PublishSubject.create<User>()

    val historyUsersSubject = PublishSubject.create<List<User>>()

    val balanceActionSubject = PublishSubject.create<Int>()

    val actOperationSubject = PublishSubject.create<ActOperationList>()

    val systemWarnSubject = PublishSubject.create<Resource<ActOperation>>()

    val shareInfoSubject = PublishSubject.create<Resource<ShareInfo2>>()

    val userCenterMenuSubject = PublishSubject.create<List<MotionMenu>>()

    /**
     * Starts as the store state and is then overwritten with user ids from the summary stream,
     * which are compared against it below.
     */
    var balance = RepositoryProvider.getStoreState()

    init {
        // Publishes every user update and reloads the activity operations when the user id changes.
        disposables.add(
            (repository as UserDataRepository).loadSummary().doOnNext {
                    userInfoSubject.onNext(it)
                    val nowUid = it.id
                    // If the same id arrives again, nothing is reloaded. A different id, say 7
                    // after 3, stores 7 and reloads the operations.
                    if (nowUid != balance) {
                        balance = nowUid
                        requestActOperation()
                    }
                }.subscribe()
        )

        // Only events that arrive while hasBalance holds get through. The debounce keeps the last
        // of a burst, so events at 0, 100 and 200 ms give one loadDefaults call at about 500 ms.
        // onErrorComplete keeps a failed load from ending this chain.
        disposables.add(
            balanceActionSubject
                .filter { hasBalance() }
                .debounce(300, TimeUnit.MILLISECONDS)
                .flatMapCompletable {
                    repository.loadDefaults().ignoreElement().onErrorComplete()
                }
                .subscribe()
        )

        disposables.add(
            (repository as UserDataRepository).loadCoupons().doOnNext {
                    historyUsersSubject.onNext(it)
                }.subscribe()
        )

        // Runs once at start whatever the summary stream does, so the operations load before any
        // user id arrives; a later id change loads them again.
        requestActOperation()

        requestSystemWarn()
    }

    /**
     * Each call adds a new subscription. A failure is only printed, so subscribers get no emission
     * for it.
     */
    fun requestActOperation() {
        disposables.add(
            activityRepo.loadFollowers(19)
                .subscribe({ actOperationSubject.onNext(it) }, { it.printStackTrace() })
        )
    }

    /**
     * The warning is requested only when logged in and the last login was not today; otherwise
     * nothing is emitted.
     */
    fun requestSystemWarn() {
        if (!userSession.isLoggedIn()) {
            return
        }
        if (AppUtils.isToday(userSession.getLoginTime())) {
            return
        }

        disposables.add(
            userSession.getUserInfo()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // answered after the screen has subscribed
                .doOnSuccess { ops ->
                    systemWarnSubject.onNext(Resource(ops))
                }
                .doOnError {
                    // Failures reach the screen as an error Resource with the parsed code and
                    // description. onErrorComplete then keeps the error from reaching subscribe,
                    // which has no error handler.
                    systemWarnSubject.onNext(
                        Resource(
                            ResourceState.Error(
                                ErrorMessageFormatter.parse(it).code,
                                ErrorMessageFormatter.parse(it).desc
                            )
                        )
                    )
                }
                .ignoreElement().onErrorComplete()
                .subscribe()
        )
    }

    /** Loads the app's share content (share type 2, target 0: the app share the missions use too) into shareInfoSubject. */
    fun getShareInfo() {
        // Loading is pushed first so the screen can show progress before the result or the error
        // Resource follows.
        shareInfoSubject.onNext(Resource(ResourceState.Loading))
        disposables.add(settings.loadRanking(2, 0).subscribe({ shareInfoSubject.onNext(Resource(it)) }, {
            shareInfoSubject.onNext(Resource(ResourceState.Error(ErrorMessageFormatter.parse(it).code, ErrorMessageFormatter.parse(it).desc)))
        }))
    }

    // region lifecycle
    override fun onCleared() {
        // Disposes every subscription added so far. A disposed CompositeDisposable also disposes
        // anything added later, such as a late requestActOperation.
        disposables.dispose()
    }

    // endregion

    fun hasBalance() = RepositoryProvider.getStoreState() > 0

    /** Loads the user centre's menu entries into userCenterMenuSubject; a failure keeps the last ones. */
    fun getUserCenterMotionMenu() {
        // The result is cast unchecked to a menu list and stored before it is emitted, so
        // clearMark works on the same entries that were shown.
        disposables.add(repository.loadShop().subscribe({
            @Suppress("UNCHECKED_CAST")
            motionMenus = it as List<MotionMenu>
            userCenterMenuSubject.onNext(motionMenus)
        }, {}))
    }

    /** The menu entries last loaded, so a read mark can be cleared on them. */
    private var motionMenus: List<MotionMenu> = emptyList()

    /** Menu [id]'s red dot was seen: the entries are shown again with that one unmarked. */
    fun redDotRead(id: Int) = clearMark(id)

    /** Menu [id]'s message count was seen: the entries are shown again with that one unmarked. */
    fun messageRead(id: Int) = clearMark(id)

    private fun clearMark(id: Int) {
        // Every entry with a matching id gets showType 0, duplicates included. With no match, or
        // before any menu has loaded, the unchanged list is emitted again.
        motionMenus = motionMenus.map { if (it.id == id) it.copy(showType = 0) else it }
        userCenterMenuSubject.onNext(motionMenus)
    }

    class Factory() : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds the view model only for this class or a supertype of it; any other class
            // throws.
            if (modelClass.isAssignableFrom(AccountCenterViewModel::class.java)) {
                return AccountCenterViewModel(
                    RepositoryProvider.getUserRepository(),
                    RepositoryProvider.getBenefitsRepository(),
                    RepositoryProvider.getSystemRepository(),
                    RepositoryProvider.getProfileRepository()
                ) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
