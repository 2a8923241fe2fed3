/*
 * Keeps a fixed book id, chapter id and mode. At construction it computes the bulk-purchase
 * candidates once, by zipping the purchase history with the chapter list through
 * AvailableIdsCombiner, and publishes them to a BehaviorSubject so later subscribers get the
 * latest list. Ids pushed through selectChapter are each turned into a completable by
 * SubscribeViewModelObserverCountDisposable1. Both subscriptions live in disposables and end in
 * onCleared.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.BatchSubscribeInfo
import app.service.BookApi
import com.elritix.data.BookDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class SubscribeViewModel(
    // 初始化的时候就有，不会改变
    val bookId: Int,
    // 初始化的时候就有，不会改变
    val chapterId: Int,
    // 初始化的时候就有，不会改变
    val mode: Int,
    val dataSource: BookApi
) : ViewModel() {

    // 计算结果，有可能为空
    @JvmField
    var availableIds = io.reactivex.subjects.BehaviorSubject.create<List<Int>>()

    val subscriptionState = io.reactivex.subjects.PublishSubject.create<BatchSubscribeInfo>()

    val chapterSelections = PublishSubject.create<Int>()

    val catalogEntries = PublishSubject.create<Pair<Int, String>>()

    val purchasedIds = PublishSubject.create<IntArray>()

    val disposables = CompositeDisposable()

    init {
        // dataSource must be a BookDataRepository, or construction throws ClassCastException. The
        // factory supplies getBookRepository.
        val repository = dataSource as BookDataRepository
        // ↓↓↓ 获取批量可选章节列表 ↓↓↓
        val availableIdsSource = Single.zip(
            repository.loadHistory(bookId),
            repository.loadList(bookId, false),
            AvailableIdsCombiner(this)
        ).onErrorReturnItem(emptyList())
        // onErrorReturnItem turns a failure in either load or in the combiner into an empty list,
        // so availableIds still gets a value. The combiner reads chapterId and mode, which are
        // assigned before this init block runs.
        disposables.add(
            availableIdsSource.subscribe { ids: List<Int> -> availableIds.onNext(ids) }
        )
        // ↑↑↑ 获取批量可选章节列表 ↑↑↑
        disposables.add(
            chapterSelections.flatMapCompletable(SubscribeViewModelObserverCountDisposable1(this)::invoke).subscribe()
        )
    }

    fun selectChapter(id: Int) {
        chapterSelections.onNext(id)
    }

    override fun onCleared() {
        // Disposed before super.onCleared, ending both the candidate load and the selection
        // stream.
        disposables.dispose()
        super.onCleared()
    }

    class SubscribeViewModelFactory(
        private val bookId: Int,
        private val chapterId: Int,
        private val mode: Int
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(c: Class<T>): T {
            return SubscribeViewModel(
                bookId,
                chapterId,
                mode,
                RepositoryProvider.getBookRepository()
            ) as T
        }
    }
}
