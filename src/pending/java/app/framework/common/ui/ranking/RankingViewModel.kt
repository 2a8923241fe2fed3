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
import resource.ResourceState

class RankingViewModel(
    val repository: WalletApi
) : ViewModel() {
    /**
     * Books from every loaded page build up here, and page tracks how far loading has gone.
     */
    val rankingBooks = ArrayList<RankBook>()
    var page = 1
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val rankingTabsSubject =
        io.reactivex.subjects.PublishSubject.create<Resource<List<RankingTab>>>()
    val rankingListSubject =
        PublishSubject.create<Resource<List<RankBook>>>()
    var sectionId: Int? = null

    fun requestRankingTabList(section: String) {
        // A blank section falls back to the stored section id. A non-numeric one throws
        // NumberFormatException from toInt.
        sectionId = if (section.isNotBlank()) section.toInt() else RepositoryProvider.store.localSource.getSectionId()
        // Loading goes out before the request, so observers always see it first.
        rankingTabsSubject.onNext(Resource(ResourceState.Loading))
        disposables.add(
            repository.loadWallet(sectionId).map<Resource<List<RankingTab>>> {
                when {
                    // Null or empty tabs give NoData rather than an empty success.
                    it.tabs.isNullOrEmpty() -> Resource(ResourceState.NoData)
                    else -> Resource(it.tabs)
                }
            }.onErrorReturn { Resource(ResourceState.Error(it.code, it.desc)) }
                .doOnNext { rankingTabsSubject.onNext(it) }
                .subscribe()
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(RankingViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return RankingViewModel(
                RankDataRepository(RepositoryProvider.store)
            ) as T
        }
    }
}
