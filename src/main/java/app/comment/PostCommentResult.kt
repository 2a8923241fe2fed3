/*
 * Bundles a code, a description and optional CommentData holding a comment ID.
 */
package app.comment

data class PostCommentResult(val code: Int, val desc: String, val data: CommentData?)
