/*
 * Sends a comment through CommentRepository and publishes each outcome, success or failure, as a
 * Resource on a PublishSubject that the screen reads through observeResults. Requests are held in
 * a CompositeDisposable and cancelled together in onCleared, and the Factory builds the model with
 * the repository from RepositoryProvider.
 */
package app.framework.common.ui.bookdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import comment.CommentRepository
import app.framework.common.injection.RepositoryProvider
import errors.resolve
import entity.StoryCommentPost
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import resource.Resource
import resource.ResourceState

class CommentEditViewModel internal constructor(private val repository: CommentRepository) :
    ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * A PublishSubject keeps no past values, so a result emitted while nobody is subscribed is
     * lost; the screen should subscribe before calling submitComment.
     */
    private val resultSubject = PublishSubject.create<Resource<StoryCommentPost>>()

    fun observeResults() = resultSubject.hide()

    fun submitComment(rid: Int, bookId: Int, chapterId: Int, text: String, type: Int) {
        // The arguments are reordered for sendComments, which takes bookId and chapterId before
        // rid.
        disposables.add(
            repository.sendComments(bookId, chapterId, rid, text, type)
                .doOnSuccess { resultSubject.onNext(Resource(it)) }
                .doOnError {
                    // A failure becomes an Error state carrying the resolved code and description,
                    // so observers get a Resource either way.
                    val exception = it.resolve()
                    resultSubject.onNext(Resource(ResourceState.Error(exception.code, exception.desc)))
                }
                .subscribe()
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any ViewModel class other than CommentEditViewModel is rejected with
            // IllegalArgumentException.
            if (!modelClass.isAssignableFrom(CommentEditViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return CommentEditViewModel(
                RepositoryProvider.getCommentRepository()
            ) as T
        }
    }
}
