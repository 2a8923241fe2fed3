/*
 * Holds a reactive report pipeline: each Int pushed on action passes a filter, each value that
 * passes maps to one Single through flatMapSingle, and each result goes to a third handler.
 * trigger is a BehaviorSubject of Resource<FinishResult>, so a new subscriber gets the latest
 * value.
 */
package app.framework.common.ui.reader

import androidx.lifecycle.ViewModel
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookDataRepository
import app.model.FinishResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import resource.Resource

class ReportingViewModel : ViewModel() {

    @JvmField
    val bookRepository: BookDataRepository = RepositoryProvider.getBookRepository() as BookDataRepository
    val trigger: BehaviorSubject<Resource<FinishResult>> = BehaviorSubject.create()
    val disposables: CompositeDisposable = CompositeDisposable()
    val action: PublishSubject<Int> = PublishSubject.create()

    init {
        disposables.add(
            action
                .filter(ReportingViewModelActionReportDisposable1()::invoke)
                .flatMapSingle(ReportingViewModelActionReportDisposable2(this)::invoke)
                .doOnNext(ReportingViewModelActionReportDisposable3(this)::invoke)
                .subscribe()
        )
    }

    override fun onCleared() {
        // Disposing ends the pipeline, so values pushed on action afterwards go nowhere.
        disposables.dispose()
    }

    /** [action] under the name the day's report task pushes the day stamp to. */
    @JvmField
    val actionSubject: PublishSubject<Int> = action
}
