/*
 * Implements CommentRepository by calling CommentApi through the store's provider and turning its
 * responses into Notice, StoryCommentPost or Pagination<Comment> values. Each chain applies
 * ExceptionTransform.single() before its mapping step, so errors pass through that transform
 * before any result is built. Comment lists are built element by element with ModelMapper's
 * toComment inside ViewFinder.toPagination. getComments also uses the store's database, deleting
 * the comment-like row for every comment it fetched.
 */
package com.elritix.data.comment

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.comment.network.CommentApi
import com.elritix.data.comment.network.model.CommentPostModel
import entity.StoryCommentPost
import app.comment.Comment
import app.comment.CommentData
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.mapper.ModelMapper
import app.view.ViewFinder
import app.model.Notice
import app.model.Pagination
import comment.CommentRepository
import storage.CommentStore

class CommentDataRepository(val store: CommentStore) : CommentRepository {

    /**
     * Calls the API's fetchBook with the id on the io scheduler and reduces the response to a
     * Notice.
     */
    override fun deleteComment(id: Int): Single<Notice> {
        return store.provider.service(CommentApi::class.java).fetchBook(id)
                .subscribeOn(Schedulers.io())
                .compose(ExceptionTransform.single())
                .map { ViewFinder.toNotice(it) }
    }

    override fun sendComments(id: Int, page: Int, size: Int, content: String, type: Int): Single<StoryCommentPost> {
        // A null data still yields a StoryCommentPost carrying code and message, with no CommentData.
        return store.provider.service(CommentApi::class.java)
                .postComment(CommentPostModel(id, content, size, page, type))
                .compose(ExceptionTransform.single())
                .map { StoryCommentPost(it.code, it.message, it.data?.let { data -> CommentData(data.id) }) }
    }


    override fun getNewComments(bookId: Int, chapterId: Int?, totalCount: Int, id: Int?, page: Int?, pageSize: Int): Single<Pagination<Comment>> {
        // Always 15: the fixed page size and the caller's pageSize are passed as two separate
        // arguments to fetchRanking.
        val tempPageSize = 15
        return store.provider.service(CommentApi::class.java)
                .fetchRanking(bookId, chapterId, 2, totalCount, tempPageSize, id, page, 1, pageSize, 0)
                .compose(ExceptionTransform.single())
                .map { model ->
                    ViewFinder.toPagination(model) {
                        // Maps every item of the response data, so an empty data list gives a
                        // pagination with no comments.
                        model.data.map {
                            with(ModelMapper) { it.toComment() }
                        }
                    }
                }
    }

    override fun getComments(bookId: Int, pageSize: Int?, chapterId: Int?, type: Int?): Single<Pagination<Comment>> {
        val tempPageSize = 15
        return store.provider.service(CommentApi::class.java)
                .fetchRecommend(bookId, type, 2, 0, pageSize ?: tempPageSize, chapterId, 1)
                .compose(ExceptionTransform.single())
                .map { model ->
                    ViewFinder.toPagination(model) {
                        model.data.map {
                            with(ModelMapper) { it.toComment() }
                        }
                    }
                }
                .map {
                    // Remove the local records of the comments just fetched
                    it.data.forEach { data ->
                        store.database.commentLikeDao().deleteById(data.commentId)
                    }
                    // Returns the same pagination unchanged; the deletes are only a side effect,
                    // run on the io scheduler set below.
                    it
                }
                .subscribeOn(Schedulers.io())
    }

    override fun submitCommentLike(id: Int, status: Boolean): Single<Notice> {
        // A true status sends "give" and a false one sends "cancel".
        return store.provider.service(CommentApi::class.java).submitLike(id, if (status) "give" else "cancel")
                .subscribeOn(Schedulers.io())
                .compose(ExceptionTransform.single())
                .map { ViewFinder.toNotice(it) }
    }

}
