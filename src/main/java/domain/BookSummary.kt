package domain

import app.comment.CommentData

/** The answer to posting a comment: the server's code and message, and the new comment when there is one. */
data class BookSummary(
    val code: Int,
    val message: String,
    val data: CommentData?,
)
