package group.deny.app.reader

/**
 * A chapter ready for the page view: [mode] -1 previous, 0 current, 1 next; [offset] the position
 * to open at; [reset] also turns the view into it.
 */
class ChapterLoadRequest(
    val index: Int,
    val offset: Long,
    val mode: Int,
    val reset: Boolean,
    val chapter: ChapterItem,
    val unlockInfo: ChapterUnlockInfo?
)
