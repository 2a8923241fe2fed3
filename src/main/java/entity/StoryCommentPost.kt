package entity

import app.comment.CommentData

/** The answer to posting a comment: the server's code and message, and the new comment when there is one. */
data class StoryCommentPost(
    val code: Int,
    val message: String,
    val data: CommentData?,
)
