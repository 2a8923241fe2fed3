package app.framework.common.ui.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.comment.Comment
import app.framework.common.injection.RepositoryProvider
import app.model.Book
import app.model.ComplaintChapter
import app.model.Notice
import app.model.Pagination
import app.service.BookApi
import app.service.MessageApi
import comment.CommentRepository
import errors.resolve
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import resource.Resource
import resource.ResourceState

/**
 * The comments of one book for CommentFragment: the book, pages of comments in the chosen sort,
 * likes, deletes and reports.
 */
class CommentViewModel(
    val bookId: Int,
    val repository: CommentRepository,
    private val bookRepository: BookApi,
    private val reportRepository: MessageApi
) : ViewModel() {

    val disposables = CompositeDisposable()
    val bookSubject = BehaviorSubject.create<Book>()
    val commentsSubject = BehaviorSubject.create<Resource<Pagination<Comment>>>()
    val voteResultSubject = PublishSubject.create<Resource<Pair<Int, Comment>>>()
    val likeSubject = PublishSubject.create<Resource<Triple<Int, Int, Notice?>>>()
    val deleteSubject = PublishSubject.create<Resource<ComplaintChapter?>>()
    val clickVote = PublishSubject.create<Pair<Int, Comment>>()

    val book get() = bookSubject
    val commentList get() = commentsSubject
    val voteResult get() = voteResultSubject
    /** The outcome of deleteComment: position, comment id and the server's notice. */
    val deleteResult get() = likeSubject
    val reportResult get() = deleteSubject

    /** Offset of the next page; 0 starts over. */
    var page = 0
    private var sortType = 1

    init {
        disposables.add(bookRepository.loadChapters(bookId, false).subscribe({ BookEmitter(this)(it) }, {}))
        disposables.add(clickVote.throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe { VoteClickSubscriber(this)(it) })
        loadComments(sortType)
    }

    fun loadComments(sort: Int) {
        sortType = sort
        page = 0
        commentsSubject.onNext(Resource(ResourceState.Loading))
        requestPage()
    }

    fun changeSort(sort: Int) = loadComments(sort)

    fun loadMore() {
        if (page <= 0) commentsSubject.onNext(Resource(ResourceState.Complete)) else requestPage()
    }

    private fun requestPage() {
        disposables.add(repository.getNewComments(bookId, null, page, null, null, 15)
            .map(AllCommentsFilter)
            .onErrorReturn { val error = it.resolve(); Resource(ResourceState.Error(error.code, error.desc)) }
            .subscribe { value -> AllCommentsEmitter(this)(value) })
    }

    fun deleteComment(position: Int, commentId: Int) {
        disposables.add(repository.deleteComment(commentId)
            .map(DeleteCommentMapper(position, commentId))
            .onErrorReturn { val error = it.resolve(); Resource(ResourceState.Error(error.code, error.desc)) }
            .subscribe { value -> DeleteCommentEmitter(this)(value) })
    }

    fun reportComment(commentId: Int, type: Int) {
        disposables.add(reportRepository.loadSubscriptions(commentId, type)
            .map(ReportCommentMapper)
            .onErrorReturn { val error = it.resolve(); Resource(ResourceState.Error(error.code, error.desc)) }
            .subscribe { value -> ReportCommentEmitter(this)(value) })
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory(private val bookId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CommentViewModel(
            bookId,
            RepositoryProvider.getCommentRepository(),
            RepositoryProvider.getBookRepository(),
            RepositoryProvider.getBookReportRepository()
        ) as T
    }
}
