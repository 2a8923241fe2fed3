/*
 * Sends an issue report, with an optional page address and file, through the issue report
 * repository and publishes each outcome on results. A reply becomes a Resource, and a failure
 * becomes an error Resource with the parsed code and description, so results emits items and never
 * an error.
 */
package app.framework.common.ui.web

import resource.ResourceState
import errors.ErrorMessageFormatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.IssueReportDataRepository
import app.model.Notice
import resource.Resource
import java.io.File

class ReportWebViewViewModel : ViewModel() {
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val repository = RepositoryProvider.getIssueReportRepository() as IssueReportDataRepository
    /**
     * A PublishSubject does not replay items, so only observers subscribed at emission time
     * receive an outcome.
     */
    val results = io.reactivex.subjects.PublishSubject.create<Resource<Notice>>()

    fun reportIssues(content: String, pageUrl: String?, file: File?) {
        val disposable = repository.reportWebError(content, pageUrl, file)
            .map { Resource(it) }
            .onErrorReturn { Resource<Notice>(ResourceState.Error(ErrorMessageFormatter.parse(it).code, ErrorMessageFormatter.parse(it).desc)) }
            .doOnSuccess { results.onNext(it) }
            .subscribe()
        disposables.add(disposable)
    }

    override fun onCleared() {
        // Disposing cancels any report still in flight.
        disposables.dispose()
    }

    class Factory : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a ReportWebViewViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReportWebViewViewModel() as T
        }
    }
}
