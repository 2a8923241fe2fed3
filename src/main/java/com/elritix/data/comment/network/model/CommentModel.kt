package com.elritix.data.comment.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A comment as the server sends it; ModelMapper.toComment turns it into app.comment.Comment.
 */
@JsonClass(generateAdapter = true)
class CommentModel(
    @Json(name = "comment_id") val commentId: Int = 0,
    @Json(name = "comment_type") val type: Int = 0,
    @Json(name = "comment_target") val target: Int = 0,
    @Json(name = "top") val top: Int = 0,
    @Json(name = "good") val good: Int = 0,
    @Json(name = "parent_id") val parentId: Int = 0,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "comment_title") val commentTitle: String = "",
    @Json(name = "comment_content") val commentContent: String = "",
    @Json(name = "comment_time_seconds") val commentTimeSeconds: Int = 0,
    @Json(name = "comment_time") val commentTime: String = "",
    @Json(name = "sender") val sender: Int = 0,
    @Json(name = "vote_num") val voteNum: Int = 0,
    @Json(name = "is_vote") val isVote: Int = 0,
    @Json(name = "user_nick") val userNick: String = "",
    @Json(name = "user_avatar") val userAvatar: String = "",
    @Json(name = "is_vip") val isVip: Boolean = false,
    @Json(name = "is_author") val isAuthor: Boolean = false,
    @Json(name = "chapter") val chapter: Chapter? = null,
    @Json(name = "replay") val replay: List<CommentModel>? = null,
    @Json(name = "discount_vip") val discountVip: Boolean = false,
    @Json(name = "comment_book") val commentBook: Book? = null,
    @Json(name = "user_vip_level") val userVipLevel: Int = 0,
    @Json(name = "user_vip_type") val userVipType: Int = 0,
) {
    /** The chapter a chapter comment belongs to. */
    @JsonClass(generateAdapter = true)
    class Chapter(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "book_id") val bookId: Int = 0,
        @Json(name = "title") val title: String = "",
    )

    /** The book a book comment is about. */
    @JsonClass(generateAdapter = true)
    class Book(
        @Json(name = "book_id") val bookId: Int = 0,
        @Json(name = "book_name") val bookName: String = "",
        @Json(name = "book_status") val bookStatus: Int = 0,
        @Json(name = "class_name") val className: String = "",
        @Json(name = "book_words") val bookWords: Int = 0,
        @Json(name = "cover") val cover: ImageModel? = null,
    )
}
