/*
 * Holds one chapter's book id, chapter id, title and a Long time.
 */
package app.model

data class BatchSubscribeDetail(
    val bookId:Int,
    val chapterId:Int,
    val time:Long,
    val chapterTitle:String
)
