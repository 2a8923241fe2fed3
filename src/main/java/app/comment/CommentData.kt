/*
 * Carries a comment's ID as text, unlike Comment's numeric ID.
 */
package app.comment

data class CommentData(
    /** 評論ID */
    val commentId: String
)
