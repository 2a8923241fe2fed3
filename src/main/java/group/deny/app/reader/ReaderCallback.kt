package group.deny.app.reader

/** What the page view asks of the reader screen at chapter edges. */
interface ReaderCallback {
    fun loadNextChapter()
    fun loadPreviousChapter()
    fun loadNextChapterDone()
    fun isFirstChapter(): Boolean
    fun isLastChapter(): Boolean
}
