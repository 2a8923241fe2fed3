package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A new comment on a book ([commentTarget]), optionally on a chapter and paragraph, in the order CommentDataRepository.sendComments passes them. */
@JsonClass(generateAdapter = true)
data class CommentPostModel(
    @Json(name = "comment_target") val commentTarget: Int = 0,
    @Json(name = "comment_content") val commentContent: String = "",
    @Json(name = "comment_type") val commentType: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "paragraph") val paragraph: Int = 0,
)

/** The id the server gives a posted comment. */
@JsonClass(generateAdapter = true)
data class CommentPostResultModel(
    @Json(name = "id") val id: String = "",
)
