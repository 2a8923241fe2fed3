package app.framework.common.ui.reader.dialog.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.BookApi
import app.framework.common.CommonUtils
import app.framework.common.injection.RepositoryProvider
import app.model.ComplaintChapter
import app.model.Notice
import app.model.Pagination
import app.service.MessageApi
import entity.Comment
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.e_2
import io.reactivex.internal.operators.single.k_2
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import jc.n_2
import resource.Resource
import resource.ResourceState
import util.HashUtil

class CommentsViewModel(
    val requestCommentModel: RequestCommentModel,
    val commentRepository: BookApi,
    val reportRepository: MessageApi
) : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()
    val commentsSubject = io.reactivex.subjects.PublishSubject.create<Resource<Pagination<Comment>>>()
    val voteClickSubject = PublishSubject.create<Pair<Int, Comment>>() // index, Comment

    val voteResultSubject =
        PublishSubject.create<Resource<Pair<Int, Comment>>>() // index, Comment
    val reportResultSubject = io.reactivex.subjects.PublishSubject.create<Resource<ComplaintChapter>>()
    val deleteResultSubject =
        PublishSubject.create<Resource<Triple<Int, Int, Notice>>>() // index, commentId, response

    /**
     * Page to fetch next: 0 starts over with a Loading state, and a negative value means there is
     * nothing more to load.
     */
    var page: Int = 0

    init {
        getAllComments()

        disposables.add(
            e_2(
                observeVoteClicks().l(400L, TimeUnit.MILLISECONDS),
                { pair ->
                    disposables.add(commentRepository.fetchBookStatus(
                        pair.second.id,
                        !pair.second.isVoted()
                    )
                        .g { _ ->
                            pair.second.voting = false

                            // The request above sent the opposite of the old vote state, so
                            // success flips the local state to match: a voted comment becomes 0
                            // with one vote fewer, otherwise 1 with one more.
                            if (pair.second.isVoted()) {
                                pair.second.voteState = 0
                                pair.second.voteCount--
                            } else {
                                pair.second.voteState = 1
                                pair.second.voteCount++
                            }

                            // The same Comment instance was changed in place, so the receiver gets
                            // it back at its original index.
                            voteResultSubject.onNext(Resource(pair))
                        }
                        .f {
                            // On failure the pair is still emitted so the row can clear its voting
                            // flag. The error resource follows as a separate event.
                            pair.second.voting = false

                            voteResultSubject.onNext(Resource(pair))
                            val code = HashUtil.errorCode(it, "it", it)
                            val desc = androidx.recyclerview.widget.m_2.d(it, "desc")
                            voteResultSubject.onNext(Resource(state = ResourceState.Error(code, desc)))
                        }
                        .r())
                },
                Functions.d,
                Functions.c
            ).h()
        )
    }

    // 刪除留言
    fun deleteComment(position: Int, commentId: Int) {
        disposables.add(
            commentRepository
                .fetchBook(commentId)
                .m { Resource(Triple(position, commentId, it)) }
                .p { it.toResourceError() }
                .g(deleteResultSubject::onNext)
                .r()
        )
    }

    fun getAllComments() {
        if (page == 0)
            commentsSubject.onNext(Resource(state = ResourceState.Loading))
        else if (page < 0) {
            commentsSubject.onNext(Resource(state = ResourceState.Empty))
            return
        }

        disposables.add(
            io.reactivex.internal.operators.single.e_2(
                io.reactivex.internal.operators.single.l_2(
                    k_2(
                        commentRepository.fetchRanking(
                            requestCommentModel.bookId,
                            requestCommentModel.type,
                            page,
                            requestCommentModel.chapterId,
                            requestCommentModel.indexOfParagraph,
                            1
                        )
                    ) {
                        // A total of 0 is reported as Empty rather than as an empty page.
                        if (it.total == 0) Resource<Pagination<Comment>>(state = ResourceState.Empty)
                        else Resource(data = it)
                    },
                    { it.toResourceError() },
                    null
                ).e(if (page == 0) 400L else 0L)
            ) {
                commentsSubject.onNext(it)
                // Error and Empty results carry no data, so page falls back to 0 and the next
                // call reloads from the start.
                page = it.data?.next ?: 0
            }.r()
        )
    }

    fun observeVoteClicks(): n_2<Pair<Int, Comment>> =
        voteClickSubject.hide()

    fun refresh() {
        // Resetting to 0 makes getAllComments emit Loading again before fetching.
        page = 0
        getAllComments()
    }

    // 檢舉留言
    fun reportComment(bookId: Int, type: Int) {
        disposables.add(
            reportRepository
                .loadSubscriptions(
                    bookId,
                    type
                )
                .m { Resource(it) }
                .p { it.toResourceError() }
                .g(reportResultSubject::onNext)
                .r()
        )
    }

    class CommentsViewModelFactory(val requestCommentModel: RequestCommentModel) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This factory builds only CommentsViewModel. Any unrelated class gets a
            // ClassCastException.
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
