package app.model

/**
 * The chapterId is fixed, while the author name, avatar and word are var fields that can be
 * changed after construction.
 */
data class ChapterAuthorWord(
    val chapterId: Int,
    var authorName: String,
    var authorAvatar: String,
    var authorWord: String
)
