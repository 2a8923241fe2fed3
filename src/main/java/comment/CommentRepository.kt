/*
 * Declares the comment calls as RxJava Singles, each delivering one value or one error. Delete and
 * like give a Notice, sending gives a StoryCommentPost, and both fetches give a Pagination of
 * Comment. Parameters typed Int? may be passed as null.
 */
package comment

import app.comment.Comment
import app.model.Notice
import app.model.Pagination
import entity.StoryCommentPost
import io.reactivex.Single

/** Comments on books and chapters; CommentDataRepository implements it. */
interface CommentRepository {
    fun deleteComment(id: Int): Single<Notice>

    fun sendComments(id: Int, page: Int, size: Int, content: String, type: Int): Single<StoryCommentPost>

    fun getNewComments(bookId: Int, chapterId: Int?, totalCount: Int, id: Int?, page: Int?, pageSize: Int): Single<Pagination<Comment>>

    fun getComments(bookId: Int, pageSize: Int?, chapterId: Int?, type: Int?): Single<Pagination<Comment>>

    fun submitCommentLike(id: Int, status: Boolean): Single<Notice>
}
