/*
 * Describes one book inside a topic, joining topic, book and class identifiers with display texts
 * and counts.
 */
package app.model

//主题书籍列表

typealias TopicBookList = ArrayList<TopicBook>

/**
 * cover is the only nullable field, so callers must handle a missing image.
 */
data class TopicBook(
    val id: Int,
    val topicId: Int,
    val bookId: Int,
    val topicBookName: String,
    val classId: Int,
    val intro: String,
    val shortIntro: String,
    val sequence: Int,
    val label: String,
    val name: String,
    val className: String,
    val bookSubclass: String,
    val status: Int,
    val wordCount: Int,
    val cover: Image?,
    val voteNumber: Int,
    val readNumber: Int,
    val userNum: Int
)
