/*
 * Loads ranking tabs and paged ranking books from WalletApi and publishes the results as Resource
 * values on two PublishSubjects. requestRankingTabList must run before requestRankingList, because
 * it sets sectionId, which the book request sends. Book pages are appended to rankingBooks, and
 * each success carries that whole accumulated list; page 1 clears it first. All subscriptions go
 * into disposables, which onCleared releases.
 */
package app.framework.common.ui.ranking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.injection.RepositoryProvider

import com.elritix.data.RankDataRepository
import com.elritix.domain.model.RankingTab

import app.model.RankBook

import io.reactivex.subjects.PublishSubject

import app.service.WalletApi

import resource.Resource
import app.framework.common.ui.bookdetail.ReportHandler
import errors.resolve
import io.reactivex.internal.functions.Functions
import resource.ResourceState

class RankingViewModel(
    val repository: WalletApi
) : ViewModel() {
    /**
     * RankingListSubscribe1 appends each non-empty page here and emits this same instance.
     */
    val rankingBooks = ArrayList<RankBook>()
    @JvmField
    var page = 1
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val rankingTabsSubject =
        io.reactivex.subjects.PublishSubject.create<Resource<List<RankingTab>>>()
    val rankingListSubject =
        PublishSubject.create<Resource<List<RankBook>>>()
    var sectionId: Int? = null

    fun requestRankingTabList(section: String) {
        // A non-blank section must parse as an Int or toInt throws; a blank one falls back to the
        // cached section.
        sectionId = if (section.isNotBlank()) section.toInt() else RepositoryProvider.store.cache.getSection()
        // Observers that subscribe after this call miss the Loading, since a PublishSubject does
        // not replay.
        rankingTabsSubject.onNext(Resource(ResourceState.Loading))
        disposables.add(
            repository.loadWallet(sectionId).map<Resource<List<RankingTab>>> {
                when {
                    // Null or empty tabs give Empty rather than an empty success.
                    it.list.isNullOrEmpty() -> Resource(ResourceState.Empty)
                    else -> Resource(it.list)
                }
            }.onErrorReturn { ReportHandler.INSTANCE_ZERO.apply(it) as Resource<List<RankingTab>> }
                .doOnNext { rankingTabsSubject.onNext(it) }
                .subscribe()
        )
    }


    fun requestRankingTabs(section: String) = requestRankingTabList(section)

    val rankingTabs get() = rankingTabsSubject

    /** Loads one page of a ranking's books (20 a page); page 1 starts the list afresh. */
    fun requestRankingList(rankType: Int, rankId: Int, page: Int) {
        this.page = page
        if (page == 1) rankingBooks.clear()
        // Page size 20 must match the limit given to RankingListSubscribe3, which also emits
        // Complete after a success whose total list is shorter than 20. Errors become an Error
        // resource, so the stream still ends normally.
        disposables.add(
            repository.loadTransactions(rankType, rankId.toString(), sectionId, 20, page)
                .map(RankingListSubscribe1(this))
                .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
                .subscribe(RankingListSubscribe3(this, 20), Functions.ON_ERROR_MISSING)
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds only RankingViewModel; any other class is rejected.
            if (!modelClass.isAssignableFrom(RankingViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return RankingViewModel(
                RankDataRepository(RepositoryProvider.store)
            ) as T
        }
    }
}
