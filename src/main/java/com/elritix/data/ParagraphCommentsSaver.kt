/*
 * Saves a string-to-int map for one book and chapter into the repository cache, stamped with the
 * save time and the current user id.
 */
package com.elritix.data

internal class ParagraphCommentsSaver(
    private val repository: BookDataRepository,
    private val bookId: Int,
    private val chapterId: Int,
) : (Map<String, Int>) -> Unit {
    /**
     * The timestamp in milliseconds and getUserId() are both read on every call, so a reused saver
     * stores each map under the user and time of that call.
     */
    override fun invoke(map: Map<String, Int>) {
        with(repository.providers) {
            cache.run {
                saveParagraphComments(
                    bookId,
                    chapterId,
                    map,
                    System.currentTimeMillis(),
                    getUserId()
                )
            }
        }
    }
}

/** The name ParagraphCommentsCallable gives the saver (its fetch's success step). */
internal typealias ParagraphCommentsFallback = ParagraphCommentsSaver
