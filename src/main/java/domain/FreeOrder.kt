/*
 * Plain data holders for the free-order drawer: FreeOrder bundles the chapters free for now, the
 * event behind them and a titled list of books to try, each held in the types below.
 */
package domain

import app.model.Image

/** The free-order drawer: the chapters free for now, the event behind them and books to try. */
data class FreeOrder(
    val chapters: List<FreeOrderChapter>,
    val event: EventInfo,
    val recommend: RecommendBooks,
)

data class FreeOrderChapter(
    val bookId: Int,
    val chapterId: Int,
    val bookCover: Image,
    val bookName: String,
    val chapterTitle: String,
    val status: String,
    val endTime: Long,
    val countdown: Long,
)

data class EventInfo(
    val eventId: Int,
    val eventName: String,
    val bannerImg: String,
    val deepLink: String,
)

data class RecommendBook(
    val bookId: Int,
    val bookName: String,
    val bookCover: Image,
)

/**
 * A recommendation block: heading fields and a link, plus the books it lists; count is stored as
 * given and is not derived from books.
 */
data class RecommendBooks(
    val title: String,
    val id: Int,
    val position: Int,
    val subtitle: String,
    val count: Int,
    val link: String,
    val books: List<RecommendBook>,
)
