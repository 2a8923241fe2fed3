/*
 * Runs one request per IntArray pushed on releaseAction, or on its alias actionSubject: each
 * becomes a Single through flatMapSingle, and each result goes to a second handler.
 * getRuntimeReaderItemsSubject is a PublishSubject of Resource<Notice>, so subscribers see only
 * values emitted after they subscribe. onCleared disposes the pipeline.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.Notice
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.service.UserApi
import resource.Resource

/**
 * 激励弹窗viewModel
 */
class RewardsViewModel(
    val userApi: UserApi
) : ViewModel() {

    val disposables = CompositeDisposable()

    /**
     * Each IntArray pushed here makes one claim call. Because flatMapSingle lets calls
     * overlap, results can arrive out of order.
     */
    val releaseAction: PublishSubject<IntArray> = PublishSubject.create()
    /** releaseAction under the name the reader's Java listener reads. */
    @JvmField
    val actionSubject: PublishSubject<IntArray> = releaseAction
    val getRuntimeReaderItemsSubject: PublishSubject<Resource<Notice>> = PublishSubject.create()

    init {
        val actionDisposable =
            releaseAction
                .flatMapSingle(RewardsViewModelAddActionDisposable1(this)::invoke)
                .doOnNext(RewardsViewModelAddActionDisposable2(this)::invoke)
                .subscribe()

        disposables.add(actionDisposable)

    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Supplies the benefits repository as userApi; the unchecked cast returns a RewardsViewModel
     * whatever class is asked for.
     */
    class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RewardsViewModel(
                userApi = RepositoryProvider.getBenefitsRepository()
            ) as T
        }
    }
}
