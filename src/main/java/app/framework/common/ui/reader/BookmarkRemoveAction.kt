/*
 * Deletes the bookmark at a given adapter position from the repository. It then removes that
 * bookmark's position from whichever neighbouring chapter the page view has loaded, so the page's
 * bookmark marks match the stored list.
 */
package app.framework.common.ui.reader

import app.model.Bookmark

internal class BookmarkRemoveAction(private val fragment: ReaderFragment, private val position: Int) :
    Function0<Unit> {
    override fun invoke() {
        // Assumes position is inside the adapter data and that the item there is a Bookmark;
        // otherwise the index or the cast throws.
        val item = fragment.mBookmarkAdapter.data[position] as Bookmark
        fragment.viewModel.bookmarkRepository.deleteBookmark(item.id)
        val chapterId = item.chapterId
        val bookmarkPosition = item.position
        val previousChapter = fragment.mBinding.readerPageView.previousChapter
        // The bookmark's chapterId is compared with each chapter's chapterIndex, and the two
        // chapters are checked independently.
        if (previousChapter != null && previousChapter.chapterIndex == chapterId) {
            previousChapter.bookmarkPositions.remove(bookmarkPosition)
        }
        val nextChapter = fragment.mBinding.readerPageView.nextChapter
        if (nextChapter != null && nextChapter.chapterIndex == chapterId) {
            nextChapter.bookmarkPositions.remove(bookmarkPosition)
        }
    }
}
