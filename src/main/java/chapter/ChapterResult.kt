package chapter

import app.model.ChapterDetail
import app.model.ChapterUnlockHint
import app.model.UnlockBalance

/** What BookReaderViewModel.getChapter makes of one chapter request: loaded, or refused with the server's code. */
sealed class ChapterResult

class ChapterLoaded(
    val bookId: String,
    val chapterId: String,
    val unlockPrice: Int,
    val actualUnlock: Boolean,
    val chapterDetail: ChapterDetail
) : ChapterResult()

class ChapterFailed(
    val bookId: String,
    val chapterId: String,
    val code: Int,
    val desc: String,
    val chapterDetail: ChapterDetail,
    val unlockHint: ChapterUnlockHint?,
    val balance: UnlockBalance?
) : ChapterResult()
