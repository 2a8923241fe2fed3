package com.elritix.data.comment.network

import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.comment.network.model.CommentModel
import com.elritix.data.comment.network.model.CommentPostModel
import com.elritix.data.comment.network.model.CommentPostResultModel
import com.elritix.data.network.model.BaseDataModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The comment endpoints CommentDataRepository calls, under the names it calls them by. */
interface CommentApi {
    /** Deletes one of the signed-in user's comments. */
    @FormUrlEncoded
    @POST("v1/comment.delete")
    fun fetchBook(@Field("comment_id") commentId: Int): Single<MessageModel>

    @POST("v1/comment.post")
    fun postComment(@Body comment: CommentPostModel): Single<BaseDataModel<CommentPostResultModel>>

    /** A page of newer comments, counted from [offset]: of one [type] (the reader's paragraph comments) and chapter, or all. */
    @GET("v1/comment.list")
    fun fetchRanking(
        @Query("comment_target") bookId: Int,
        @Query("type") listType: Int?,
        @Query("sort") sort: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("chapter_id") chapterId: Int?,
        @Query("paragraph") paragraph: Int?,
        @Query("is_html") isHtml: Int,
        @Query("page_size") pageSize: Int,
        @Query("comment_type") type: Int
    ): Single<PaginationModel<CommentModel>>

    @GET("v1/comment.list")
    fun fetchRecommend(
        @Query("comment_target") bookId: Int,
        @Query("comment_type") type: Int?,
        @Query("sort") sort: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("chapter_id") chapterId: Int?,
        @Query("is_html") isHtml: Int
    ): Single<PaginationModel<CommentModel>>

    /** [action] is "give" or "cancel". */
    @FormUrlEncoded
    @POST("v1/comment.like")
    fun submitLike(@Field("comment_id") commentId: Int, @Field("action") action: String): Single<MessageModel>
}
