/*
 * Holds the book detail screen's state as Rx subjects that the view subscribes to. The first load
 * starts at construction, and the view can ask for another one or for a shelf add by emitting into
 * refreshSubject or addToLibrarySubject. Behavior subjects replay their latest value to a view
 * that subscribes late, while publish subjects carry one-off outcomes. Some requests wrap failures
 * in a Resource error, and the rest drop them silently. Every subscription goes into disposables,
 * which onCleared disposes.
 */
package app.framework.common.ui.bookdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.comment.Comment
import app.framework.common.injection.RepositoryProvider
import app.model.Book
import app.model.NewBook
import app.model.Notice
import app.model.Pagination
import app.model.Recommend
import app.model.RewardTopThree
import app.model.SameAuthorBooks
import app.model.ShareInfo2
import app.model.TortBookInfo
import com.elritix.data.BookShelfDataRepository
import errors.resolve
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import resource.Resource
import resource.ResourceState

/**
 * The book detail screen's data: the book with its extension, fans, comments and recommendations,
 * and whether it is in the library. Each result goes to its subject; the first load starts here.
 */
class BookDetailViewModel(val bookId: Int) : ViewModel() {
    private val bookRepository = RepositoryProvider.getBookRepository()
    private val commentRepository = RepositoryProvider.getCommentRepository()
    @JvmField
    val bookShelfRepository = RepositoryProvider.getBookShelfRepository() as BookShelfDataRepository
    private val disposables = CompositeDisposable()
    /**
     * The number of comments asked for in one request: 3 at first, growing by 3 with each
     * loadMoreComments.
     */
    private var commentPageSize = COMMENT_PAGE_SIZE

    val book = BehaviorSubject.create<Book>()
    val bookError = BehaviorSubject.create<Resource<Book>>()
    val bookFav = BehaviorSubject.create<Boolean>()
    val libraryFull = PublishSubject.create<Boolean>()
    val extension = BehaviorSubject.create<NewBook>()
    val rewardInfo = BehaviorSubject.create<RewardTopThree>()
    val otherBooks = BehaviorSubject.create<SameAuthorBooks>()
    val recommend = BehaviorSubject.create<Recommend>()
    val comments = BehaviorSubject.create<Pagination<Comment>>()
    val voteClickSubject = PublishSubject.create<Pair<Int, Comment>>()
    val voteResult = PublishSubject.create<Resource<Pair<Int, Comment>>>()
    val deleteMessage = PublishSubject.create<Resource<Triple<Int, Int, Notice>>>()
    val deleteResult = PublishSubject.create<Boolean>()
    val shareInfo = PublishSubject.create<Resource<ShareInfo2>>()
    val reportItems = PublishSubject.create<Resource<List<TortBookInfo>>>()
    val bookListResult = PublishSubject.create<Boolean>()
    @JvmField
    val refreshSubject = PublishSubject.create<Boolean>()
    @JvmField
    val addToLibrarySubject = PublishSubject.create<Boolean>()

    /**
     * This block must stay below the subject fields: Kotlin runs initializers in declaration
     * order, and refresh already emits into those subjects.
     */
    init {
        refresh()
        // Each emission reloads every part of the screen again.
        disposables.add(refreshSubject.subscribe { refresh() })
        disposables.add(addToLibrarySubject.subscribe { addToLibrary() })
    }

    fun refresh() {
        // The repository call takes a string, which loadBook parses back to an Int; a non-numeric
        // id passed by another caller would throw there.
        loadBook(bookId.toString())
        checkLibraryState()
        loadComments()
        disposables.add(bookRepository.loadCover(bookId).subscribe({ extension.onNext(it) }, {}))
        disposables.add(bookRepository.loadRank(bookId).subscribe({ rewardInfo.onNext(it) }, {}))
        disposables.add(
            RepositoryProvider.getRecommendRepository().loadGiftRecords(RECOMMEND_PAGE)
                .subscribe({ recommend.onNext(it) }, {})
        )
    }

    fun loadBook(bookId: String) {
        // Only failures go to bookError: the book page shows its error state for each emission.
        disposables.add(
            bookRepository.loadChapters(bookId.toInt(), false).subscribe({
                book.onNext(it)
            }, {
                // The error's code and description from resolve go into an Error state.
                bookError.onNext(Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)))
            })
        )
    }

    /** The shelf holds the book when its flag is set; the answer goes to bookFav. */
    fun checkLibraryState() {
        // firstOrError takes one snapshot of the shelf, so a later change reaches bookFav only
        // when this runs again; on failure bookFav gets no value.
        disposables.add(
            bookShelfRepository.getBookShelfAll(bookId).firstOrError()
                .subscribeOn(Schedulers.io())
                .subscribe({ bookFav.onNext(it.isNotEmpty()) }, {})
        )
    }

    fun addToLibrary() = addToBookShelf()

    fun addToBookShelf() {
        disposables.add(
            bookShelfRepository.addToLibrary(bookId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // A successful add marks the book as favourite and sends true on libraryFull,
                    // while a failure sends only false there.
                    bookFav.onNext(true)
                    libraryFull.onNext(true)
                }, { libraryFull.onNext(false) })
        )
    }

    fun removeFromBookShelf() {
        disposables.add(
            Completable.fromAction { bookShelfRepository.deleteBooks(setOf(bookId)) }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    bookFav.onNext(false)
                    deleteResult.onNext(true)
                }, { deleteResult.onNext(false) })
        )
    }

    fun loadComments() {
        // Resetting to one page means a refresh drops any comments loaded beyond the first 3.
        commentPageSize = COMMENT_PAGE_SIZE
        requestComments()
    }

    /** Asks again for a longer first page, so the list grows by one page each time. */
    fun loadMoreComments() {
        // The whole list is fetched again with the larger size, e.g. 3, then 6, then 9, so
        // comments are never appended page by page.
        commentPageSize += COMMENT_PAGE_SIZE
        requestComments()
    }

    private fun requestComments() {
        disposables.add(
            commentRepository.getComments(bookId, commentPageSize, null, BOOK_COMMENT_TYPE)
                .subscribe({ comments.onNext(it) }, {})
        )
    }

    /** Likes the comment, or takes the like back when it was already given. */
    fun vote(position: Int, comment: Comment) {
        // When isVote is 1 the like is taken back, so voteNum drops by one and isVote becomes 0;
        // otherwise voteNum rises by one and isVote becomes 1.
        val like = comment.isVote != 1
        disposables.add(
            commentRepository.submitCommentLike(comment.commentId, like).subscribe({
                // The comment is changed in place only after the server accepts, and the same
                // object is then emitted with its list position.
                comment.voteNum += if (like) 1 else -1
                comment.isVote = if (like) 1 else 0
                voteResult.onNext(Resource(position to comment))
            }, {
                voteResult.onNext(Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)))
            })
        )
    }

    fun deleteComment(position: Int, commentId: Int) {
        disposables.add(
            commentRepository.deleteComment(commentId).subscribe({
                // The position and id are sent along with the server's notice, so the view can
                // remove the right row.
                deleteMessage.onNext(Resource(Triple(position, commentId, it)))
            }, {
                deleteMessage.onNext(Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)))
            })
        )
    }

    fun requestShareInfo() {
        // Loading is emitted first so the view can show progress until the result or error
        // arrives.
        shareInfo.onNext(Resource(ResourceState.Loading))
        disposables.add(
            RepositoryProvider.getProfileRepository().loadRanking(SHARE_TYPE_BOOK, bookId).subscribe({
                shareInfo.onNext(Resource(it))
            }, {
                shareInfo.onNext(Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)))
            })
        )
    }

    /** The toolbar report's reasons for this book (report.tortBookUrl). */
    fun requestReportItems() {
        disposables.add(
            bookRepository.loadComments(bookId).subscribe({
                reportItems.onNext(Resource(it))
            }, {
                reportItems.onNext(Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)))
            })
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class BookDetailViewModelFactory(private val bookId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BookDetailViewModel(bookId) as T
    }

    companion object {
        /**
         * The size of the first comment page and the step that loadMoreComments adds.
         */
        private const val COMMENT_PAGE_SIZE = 3
        /**
         * The comment type and share type sent with the comment and share requests.
         */
        private const val BOOK_COMMENT_TYPE = 2
        private const val SHARE_TYPE_BOOK = 1
        /**
         * The page key passed to loadGiftRecords to get this screen's recommendations.
         */
        private const val RECOMMEND_PAGE = "book_detail"
    }
}
