/*
 * Pairs recommended and latest comment lists; either may be null.
 */
package app.comment

data class CommentList(
    val recommendComment: MutableList<Comment>?,
    val latestComment: MutableList<Comment>?
){
    /**
     * Both lists start null.
     */
    constructor():this(null,null)
}
