/*
 * Keeps only bookmarks of the view model's current chapter, read at call time for each element;
 * empty input gives an empty list.
 */
package app.framework.common.ui.reader

import app.model.Bookmark

internal class OwnBookmarkFilter(
    private val fragment: ReaderFragment
) : (List<Bookmark>) -> List<Bookmark> {
    override fun invoke(bookmarks: List<Bookmark>): List<Bookmark> {
        return bookmarks.filter {
            it.chapterId == fragment.viewModel.currentChapter.id
        }
    }
}
