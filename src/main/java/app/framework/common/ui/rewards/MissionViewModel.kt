/*
 * Drives the rewards screen through Rx subjects. The UI pushes clicks into input subjects, the
 * init pipelines turn them into API calls, and the results come back wrapped in Resource on output
 * subjects. onErrorReturn turns request failures into Resource error values, so a failed call
 * never ends a long-lived pipeline. Mission clicks are debounced by 300 ms: taps on ids 3 then 5
 * within that window send only loadBalance(5). Every subscription shares one CompositeDisposable
 * that onCleared empties, and the page load starts in init and can be repeated through refresh.
 */
package app.framework.common.ui.rewards

import androidx.lifecycle.ViewModel
import errors.resolve
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.model.Banner
import app.model.Benefits
import app.model.ShareInfo2
import app.model.User
import app.model.WelfareSign
import resource.Resource
import resource.ResourceState
import app.service.RankingApi
import app.service.ShopApi
import app.service.UserApi

class MissionViewModel(
        private val userApi: UserApi,
        private val shopApi: ShopApi,
        private val shareRepository: RankingApi
) : ViewModel() {
    private val disposables = CompositeDisposable()
    private var checkInDisposable: Disposable? = null

    /**
     * This is a BehaviorSubject, so a screen that subscribes late still receives the most recent
     * page result.
     */
    val pageSubject = BehaviorSubject.create<Resource<MissionPage>>()
    val checkInSubject = PublishSubject.create<Int>()
    val checkInResultSubject = PublishSubject.create<Resource<Banner>>()
    val missionClickSubject = PublishSubject.create<Int>()
    val missionResultSubject = PublishSubject.create<Resource<Int>>()
    val finishResultSubject = PublishSubject.create<Resource<Int>>()
    /**
     * Replays the latest user summary to new subscribers, unlike the PublishSubject outputs, which
     * reach only current subscribers.
     */
    val userSubject = BehaviorSubject.create<User>()
    val shareInfoSubject = PublishSubject.create<Resource<ShareInfo2>>()
    val animSubject = PublishSubject.create<Boolean>()

    init {
        requestMissionPage()

        // 签到
        disposables.add(
                checkInSubject
                        .flatMapSingle {
                            // Every emission triggers a fresh loadLevel(null), and the emitted Int
                            // is not used. flatMapSingle runs overlapping requests concurrently,
                            // so two quick taps produce two results, in whatever order they
                            // finish.
                            userApi.loadLevel(null)
                                    .map { Resource(it) }
                                    .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
                        }
                        .doOnNext {
                            if (checkInDisposable != null) {
                                checkInDisposable = null
                            }
                            checkInResultSubject.onNext(it)
                        }
                        .subscribe()
        )

        // 任务签到
        disposables.add(
                missionClickSubject.debounce(300, TimeUnit.MILLISECONDS)
                        .flatMapSingle { id ->
                            userApi.loadBalance(id)
                                    .map { Resource(id) }
                                    .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
                        }
                        .doOnNext { missionResultSubject.onNext(it) }
                        .subscribe()
        )

        // 更新用户信息
        disposables.add(
                shopApi.loadSummary()
                        .doOnNext { userSubject.onNext(it) }
                        .subscribe()
        )

        // 结束领取
        val subject = PublishSubject.create<Int>()
        disposables.add(
                subject.flatMapSingle { id ->
                    userApi.loadCoins(id)
                            .map { Resource(id) }
                            .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
                }.doOnNext {
                    finishResultSubject.onNext(it)
                }.subscribe()
        )
    }

    /**
     * Publishes Loading first, then one success or error Resource when loadRanking finishes. The
     * subscription is added to disposables, so clearing the model drops a late response.
     */
    fun getShareInfo() {
        shareInfoSubject.onNext(Resource(ResourceState.Loading))
        val disposable = shareRepository.loadRanking(2, 0)
                .doOnSuccess { shareInfoSubject.onNext(Resource(it)) }
                .doOnError { shareInfoSubject.onNext(Resource(ResourceState.Error(it.resolve().code, it.resolve().desc))) }
                .subscribe()
        disposables.add(disposable)
    }

    /**
     * Single.zip waits for both loadProfile and loadSettings before building one MissionPage. If
     * either fails, pageSubject gets a single error Resource instead. Each call adds another
     * subscription, so repeated refreshes can leave several loads in flight.
     */
    fun requestMissionPage() {
        disposables.add(
                Single.zip(
                        userApi.loadProfile(),
                        userApi.loadSettings(),
                        BiFunction<WelfareSign, Benefits, MissionPage> { checkIn, mission -> MissionPage(checkIn, mission) }
                )
                        .map { Resource(it) }
                        .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
                        .doOnSuccess { pageSubject.onNext(it) }
                        .subscribe()
        )
    }

    override fun onCleared() {
        // clear() disposes every subscription added so far and keeps the container usable; pending
        // responses then no longer reach the subjects.
        disposables.clear()
    }

    class Factory : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a MissionViewModel. The three providers fill
         * userApi, shopApi and shareRepository in that order, and the cast to T is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION")
            return MissionViewModel(
                    RepositoryProvider.getBenefitsRepository(),
                    RepositoryProvider.getUserRepository(),
                    RepositoryProvider.getProfileRepository()
            ) as T
        }
    }

    /** The error retry's name for [requestMissionPage]. */
    fun refresh() = requestMissionPage()
}
