/*
 * Tracks the highest upToValue offered for one source, along with per-book download percentages
 * that DownloadListAction fills in. Unless the source type is 4, construction subscribes to the
 * repository's stored top-up value. When the store state is positive, it also schedules one
 * debounced fetch of the channel list, which caches, invalidates and emits the new maximum. All
 * subscriptions live until onCleared.
 */
package app.framework.common.ui.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.common.transform.RxStore
import com.elritix.data.BookDataRepository
import com.elritix.data.PurchaseDataRepository
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.Pair

class UpToViewModel(val platforms: List<String>, private val sourceType: Int) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    private val purchaseRepository = RepositoryProvider.getPurchaseRepository() as PurchaseDataRepository
    private val bookRepository = RepositoryProvider.getBookRepository() as BookDataRepository
    val upToSubject = BehaviorSubject.create<Int>()
    val downloadSubject = BehaviorSubject.create<Pair<Int, Int>>()
    val source: String by lazy {
        // Source type 1 gives "app" and any other type gives "dialog"; this value also names the
        // cache and store keys.
        val s = if (sourceType == SOURCE_PAY_DIALOG) "app" else "dialog"
        s
    }

    val progressByBook =  mutableMapOf<Int, Int>()

    /**
     * Holds the last value emitted on upToSubject; both the repository stream and the fetch
     * overwrite it.
     */
    private var upTo: Int = 0

    init {
        if (sourceType != SOURCE_PAY_DIALOG_OKSS) {
            val requestSubject = PublishSubject.create<Int>()

            // The request is delayed by 250 ms, and onErrorComplete in updateAction keeps a failed
            // fetch from ending this chain.
            compositeDisposable.add(requestSubject
                    .debounce(250, TimeUnit.MILLISECONDS)
                    .flatMapCompletable { updateAction(it) }
                    .subscribe())

            compositeDisposable.add(
                purchaseRepository.getTopUpValue(source)
                    .doOnNext {
                        // Only changed values are emitted, so subscribers see no repeats from this
                        // stream.
                        if (it != upTo) {
                            upTo = it
                            upToSubject.onNext(upTo)
                        }

                    }
                    .subscribe()
            )

            val state = RepositoryProvider.getStoreState()
            if (state > 0) {
                requestSubject.onNext(1)
            } else {
                // This resets to 0 only if the stream above already set a value during
                // construction.
                if (upTo != 0) {
                    upTo = 0
                    upToSubject.onNext(upTo)
                }
            }
        }
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    // The request type depends on the single available store: Google Play, Huawei or none.
    private fun updateAction(it: Int): Completable {
        // With exactly one platform, googleplay gives 1 and huawei gives 2; two platforms, such as
        // googleplay and huawei, or none give 0.
        val appleVerifyType = if (platforms.size == 1) {
            when {
                platforms.contains("googleplay") -> 1
                platforms.contains("huawei") -> 2
                else -> 0
            }
        } else {
            0
        }
        return purchaseRepository.getPaymentChannelsPayList(appleVerifyType, source)
                .doOnSuccess {
                    // The seed of 0 means an empty list gives 0; values of 20 and 35 give 35.
                    this.upTo = it.products.foldRight(0) { product, acc -> Math.max(acc, product.upToValue) }
                    val coreStore = this.purchaseRepository.coreStore
                    coreStore.cache.putInt("mine_top_up_value_" + coreStore.getUserId() + "_" + source, this.upTo)

                    RxStore.invalidate("purchase_up_to_$source")
                    upToSubject.onNext(this.upTo)
                }
                .ignoreElement()
                .onErrorComplete()
    }


    companion object {
        private const val SOURCE_PAY_DIALOG = 1
        private const val SOURCE_PAY_DIALOG_OKSS = 4
    }

    class Factory(private val platforms: List<String>, private val sourceType: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts UpToViewModel or any supertype of it; any other class throws.
            if (!modelClass.isAssignableFrom(UpToViewModel::class.java)) {
                throw IllegalArgumentException("No such ViewModel.")
            }
            @Suppress("UNCHECKED_CAST")
            return UpToViewModel(platforms, sourceType) as T
        }
    }
}
