/*
 * Sends three kinds of report through MessageApi (chapter issues, blocking a user, reporting a
 * comment) and publishes each result as a Resource on its own PublishSubject. Each request maps
 * its reply to a Resource and turns any failure into an Error state with onErrorReturn, so the
 * chain still ends in success. Only then is the Resource handed to the subject. All subscriptions
 * live in one CompositeDisposable that onCleared disposes.
 */
package app.framework.common.ui.bookdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import errors.resolve
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.model.ComplaintChapter
import app.model.Notice
import resource.Resource
import resource.ResourceState
import app.service.MessageApi

class ReportBookViewModel internal constructor(private val repository: MessageApi) :
    ViewModel() {

    private val disposables = CompositeDisposable()

    val chapterIssuesSubject = PublishSubject.create<Resource<Notice>>()

    internal val commentReportSubject = PublishSubject.create<Resource<ComplaintChapter>>()

    /**
     * Each item pairs the reply with the list position and comment id passed to blockUser, so the
     * observer knows which row it concerns.
     */
    private val blockUserSubject = PublishSubject.create<Resource<Triple<Int, Int, Notice>>>()

    fun observeBlockUser() = blockUserSubject.hide()

    fun reportChapterIssues(chapterId: Int, type: String) {
        disposables.add(
            repository.loadMessage(chapterId, type)
                .map { Resource(it as Notice) }
                .onErrorReturn {
                    val exception = it.resolve()
                    Resource(ResourceState.Error(exception.code, exception.desc))
                }
                .doOnSuccess { chapterIssuesSubject.onNext(it) }
                .subscribe()
        )
    }

    fun blockUser(position: Int, commentId: Int, blockUserId: String) {
        disposables.add(
            repository.loadLabel(blockUserId)
                .map {
                    Resource(
                        Triple(
                            position,
                            commentId,
                            it
                        )
                    )
                }
                .onErrorReturn {
                    val exception = it.resolve()
                    Resource(
                        ResourceState.Error(
                            exception.code,
                            exception.desc
                        )
                    )
                }
                .doOnSuccess { blockUserSubject.onNext(it) }
                .subscribe()
        )
    }

    /** Reports a comment for the reason [type] picked in the report dialog; the outcome reaches commentReportSubject. */
    fun reportComment(commentId: Int, type: Int) {
        // The chain ends in a plain subscribe because onErrorReturn has already replaced failures,
        // so only a Resource ever reaches commentReportSubject.
        disposables.add(
            repository.loadSubscriptions(commentId, type)
                .map { Resource(it) }
                .onErrorReturn { val error = it.resolve(); Resource(ResourceState.Error(error.code, error.desc)) }
                .subscribe { result -> commentReportSubject.onNext(result) }
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ReportBookViewModel(
                RepositoryProvider.getBookReportRepository()
            ) as T
        }
    }
}
