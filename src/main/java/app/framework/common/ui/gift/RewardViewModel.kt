/*
 * Backs a gift and reward screen for one activity id. Construction starts four loads (user
 * summary, rank, ticket balance, gift-pack cart items), and each load pushes its results into its
 * own subject for observers. rewardGift sends a gift and reports failures through rewardSubject,
 * and the handlers in this package feed rewardPackSubject and voteSubject. Every subscription goes
 * into one CompositeDisposable that onCleared disposes, so pending loads stop emitting once the
 * model is cleared.
 */
package app.framework.common.ui.gift

import errors.resolve
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ads.AdsCallbackAdapter
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.activitycenter.FunctionAdapter
import app.framework.common.ui.bookdetail.BookDetailAdapter
import app.framework.common.ui.bookdetail.BookDetailRxFunctionAdapter
import app.framework.common.ui.bookdetail.ConsumerLambdaAdapter
import app.model.Cart
import com.elritix.data.UserDataRepository
import app.model.MonTicket
import app.model.RewardTopThree
import app.model.User
import app.model.VoteMonTicket
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import app.service.BookApi
import app.service.ShopApi
import resource.Resource
import resource.ResourceState

class RewardViewModel(
    val activityId: Int,
    val repository: ShopApi,
    val bookRepository: BookApi
) : ViewModel() {
    /**
     * Exposed as a plain Java field; rewardGift pushes its failures here as error Resources.
     */
    @JvmField
    val rewardSubject: io.reactivex.subjects.PublishSubject<Resource<Pair<Int, Int>>> = io.reactivex.subjects.PublishSubject.create()
    val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    val topThreeSubject: io.reactivex.subjects.PublishSubject<RewardTopThree> = io.reactivex.subjects.PublishSubject.create()
    /**
     * Unlike the PublishSubjects here, this keeps the latest user and replays it to observers that
     * subscribe after the load finishes.
     */
    val userInfoSubject: io.reactivex.subjects.BehaviorSubject<User> = io.reactivex.subjects.BehaviorSubject.create()
    val ticketBalanceSubject: io.reactivex.subjects.PublishSubject<MonTicket> = io.reactivex.subjects.PublishSubject.create()
    val voteSubject: PublishSubject<Resource<VoteMonTicket>> = PublishSubject.create()
    val giftPackSubject: io.reactivex.subjects.PublishSubject<Resource<List<Cart>>> = io.reactivex.subjects.PublishSubject.create()
    val rewardPackSubject: PublishSubject<Resource<String>> = PublishSubject.create()

    init {
        // Loads the user info, the reward ranking and the ticket balance, then the gift packs.
        val userInfoDisposable =
            this.repository.loadSummary().subscribe { userInfoSubject.onNext(it) }
        disposables.add(userInfoDisposable)
        val topThreeDisposable =
            this.bookRepository.loadRank(this.activityId).subscribe { it -> topThreeSubject.onNext(it) }
        disposables.add(topThreeDisposable)
        // The repository must also be a UserDataRepository, since it is cast here; the empty error
        // handler swallows a failed balance load, so nothing is emitted.
        val ticketDisposable =
            (this.repository as UserDataRepository).getUserTicketBalance()
                .subscribe({ ticketBalanceSubject.onNext(it) }, {})
        disposables.add(ticketDisposable)
        // RewardPackSuccessHandler also calls this to refresh the list after a reward-pack request
        // succeeds.
        getGiftPackInfo()
    }

    fun getGiftPackInfo() {
        // doOnError emits failures as error Resources; the empty onError consumer then absorbs the
        // error so the subscription does not end unhandled.
        this.repository.loadCartItems().doOnError(
            BookDetailRxFunctionAdapter(
                { it: Throwable ->
                    giftPackSubject.onNext(
                        Resource(
                            ResourceState.Error(
                                it.resolve().code, it.resolve().desc
                            )
                        )
                    )
                },
                10
            )
        ).subscribe({ giftPackSubject.onNext(Resource(it)) }, {}).let(disposables::add)
    }

    fun rewardGift(giftId: Int, num: Int) {
        // num is not passed to saveBookmark and only reaches RewardEmitTask on completion;
        // onErrorComplete swallows failures after doOnError reports them, so the bare subscribe()
        // has no error left to handle.
        val rewardDisposable = this.bookRepository.saveBookmark(this.activityId, giftId).doOnComplete(
            RewardEmitTask(this, giftId, num)
        ).doOnError(FunctionAdapter({ it: Throwable ->
            rewardSubject.onNext(
                Resource(
                    ResourceState.Error(
                        it.resolve().code, it.resolve().desc
                    )
                )
            )
        }, 12)).onErrorComplete().subscribe()
        disposables.add(rewardDisposable)
    }

    override fun onCleared() {
        // Any disposable added to the composite afterwards, such as one from a later
        // getGiftPackInfo call, is disposed at once.
        disposables.dispose()
    }

    class Factory(val activityId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts RewardViewModel or any of its supertypes; the cast to T below is unchecked.
            if (!modelClass.isAssignableFrom(RewardViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return RewardViewModel(
                activityId,
                RepositoryProvider.getUserRepository(),
                RepositoryProvider.getBookRepository()
            ) as T
        }
    }
}
