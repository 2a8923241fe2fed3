/*
 * Backs the reader's comment dialog: it loads paged comments for one book location, toggles likes,
 * and deletes and reports comments. It publishes each outcome as a Resource on its own
 * PublishSubject. Constructing it starts the first page load and the vote pipeline, which reads
 * clicks pushed into voteClickSubject. Load, delete and report failures become Error resources
 * instead of stream errors. The page field is the cursor shared by successive loads.
 */
package app.framework.common.ui.reader.dialog.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import comment.CommentRepository
import errors.resolve
import io.reactivex.Observable
import app.framework.common.CommonUtils
import app.framework.common.injection.RepositoryProvider
import app.model.ComplaintChapter
import app.model.Notice
import app.model.Pagination
import app.service.MessageApi
import app.comment.Comment
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import resource.Resource
import resource.ResourceState

class CommentsViewModel(
    val requestCommentModel: RequestCommentModel,
    val commentRepository: CommentRepository,
    val reportRepository: MessageApi
) : ViewModel() {

    /**
     * Holds every request subscription, including one added per vote click, until onCleared
     * disposes them all.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val commentsSubject = io.reactivex.subjects.PublishSubject.create<Resource<Pagination<Comment>>>()
    /**
     * The UI pushes (list index, comment) here, and the same pair comes back on voteResultSubject
     * so that row can be redrawn.
     */
    val voteClickSubject = PublishSubject.create<Pair<Int, Comment>>() // index, Comment

    val voteResultSubject =
        PublishSubject.create<Resource<Pair<Int, Comment>>>() // index, Comment
    val reportResultSubject = io.reactivex.subjects.PublishSubject.create<Resource<ComplaintChapter>>()
    val deleteResultSubject =
        PublishSubject.create<Resource<Triple<Int, Int, Notice>>>() // index, commentId, response

    /**
     * Cursor of the next page to request. 0 means start over with a Loading state, and a negative
     * value emits Empty without a request. Each load result sets it to the response's next, or 0
     * when there is no data.
     */
    var page: Int = 0

    init {
        getAllComments()

        // throttleFirst keeps a click and drops any others within the following 400 ms, so a
        // double tap sends one request. The request asks for the opposite of the comment's current
        // isVoted.
        disposables.add(
            observeVoteClicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe { pair ->
                    disposables.add(commentRepository.submitCommentLike(
                        pair.second.commentId,
                        !pair.second.isVoted
                    )
                        .doOnSuccess { _ ->
                            pair.second.voting = false

                            // The comment is changed in place. A voted comment loses its vote and
                            // one count; otherwise it gains both, e.g. voteNum 5 not voted becomes
                            // 6 with isVote 1.
                            if (pair.second.isVoted) {
                                pair.second.isVote = 0
                                pair.second.voteNum--
                            } else {
                                pair.second.isVote = 1
                                pair.second.voteNum++
                            }

                            voteResultSubject.onNext(Resource(pair))
                        }
                        .doOnError {
                            pair.second.voting = false

                            // The unchanged comment is emitted first so its row clears the voting
                            // flag, then the error with the resolved code and description.
                            voteResultSubject.onNext(Resource(pair))
                            val code = it.resolve().code
                            val desc = it.resolve().desc
                            voteResultSubject.onNext(Resource(state = ResourceState.Error(code, desc)))
                        }
                        .subscribe())
                }
        )
    }

    // 刪除留言
    fun deleteComment(position: Int, commentId: Int) {
        // On success emits (position, commentId, response) so the caller knows which row was
        // deleted; a failure becomes an Error resource on the same subject.
        disposables.add(
            commentRepository
                .deleteComment(commentId)
                .map { Resource(Triple(position, commentId, it)) }
                .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
                .doOnSuccess(deleteResultSubject::onNext)
                .subscribe()
        )
    }

    fun getAllComments() {
        // Only a load from page 0 emits Loading first; later pages emit only their result.
        if (page == 0)
            commentsSubject.onNext(Resource(state = ResourceState.Loading))
        else if (page < 0) {
            commentsSubject.onNext(Resource(state = ResourceState.Empty))
            return
        }

        // A page-0 result is held back 400 ms before it reaches commentsSubject, while later pages
        // are emitted at once.
        disposables.add(
            commentRepository.getNewComments(
                            requestCommentModel.bookId,
                            requestCommentModel.type,
                            page,
                            requestCommentModel.chapterId,
                            requestCommentModel.indexOfParagraph,
                            1
                        )
                    .map {
                        // A total of 0 is reported as Empty rather than as an empty page.
                        if (it.total == 0) Resource<Pagination<Comment>>(state = ResourceState.Empty)
                        else Resource(data = it)
                    }
                    .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
                .delay(if (page == 0) 400L else 0L, TimeUnit.MILLISECONDS)
            .doOnSuccess {
                commentsSubject.onNext(it)
                // Error and Empty results carry no data, so page falls back to 0 and the next
                // call reloads from the start.
                page = it.data?.next ?: 0
            }.subscribe()
        )
    }

    /** [getAllComments] under the name the list's load-more listener calls: the next page. */
    fun loadMore() = getAllComments()

    fun observeVoteClicks(): Observable<Pair<Int, Comment>> =
        voteClickSubject.hide()

    /**
     * Disposing also drops a first-page result still waiting out its 400 ms delay.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun refresh() {
        page = 0
        getAllComments()
    }

    // 檢舉留言
    fun reportComment(bookId: Int, type: Int) {
        // Passes bookId and type to loadSubscriptions and relays the ComplaintChapter, or the
        // resolved error, on reportResultSubject.
        disposables.add(
            reportRepository
                .loadSubscriptions(
                    bookId,
                    type
                )
                .map { Resource(it) }
                .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
                .doOnSuccess(reportResultSubject::onNext)
                .subscribe()
        )
    }

    class CommentsViewModelFactory(val requestCommentModel: RequestCommentModel) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Refuses any class that CommentsViewModel cannot be assigned to; the cast to T below
            // is unchecked.
            if (!modelClass.isAssignableFrom(CommentsViewModel::class.java)) {
                throw ClassCastException("not CommentsViewModel")
            }
            return CommentsViewModel(
                requestCommentModel,
                RepositoryProvider.getCommentRepository(),
                RepositoryProvider.getBookReportRepository()
            ) as T
        }
    }
}
