/*
 * Holds the reading-service repository, a disposable container emptied when the ViewModel is
 * cleared, and a subject that broadcasts reading positions as pairs of ints. Being a
 * PublishSubject, it gives late subscribers none of the earlier positions.
 */
package app.framework.common.ui.reader

import io.reactivex.subjects.PublishSubject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import app.service.ReadingApi

class ReaderViewModel(val repository: ReadingApi) : ViewModel() {

    val disposables = CompositeDisposable()

    val readingPosition: PublishSubject<Pair<Int, Int>> = PublishSubject.create()

    override fun onCleared() {
        disposables.dispose()
    }

    class ReaderViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(c: Class<T>): T {
            // Builds a ReaderViewModel for whatever class is requested, without checking it, using
            // the repository from getIssueReportRepository.
            return ReaderViewModel(RepositoryProvider.getIssueReportRepository()) as T
        }
    }
}
