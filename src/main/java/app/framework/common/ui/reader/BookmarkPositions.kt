/*
 * Maps bookmarks to their positions, keeping input order and duplicates; empty input gives an
 * empty list.
 */
package app.framework.common.ui.reader

import app.model.Bookmark

internal object BookmarkPositions : (List<Bookmark>) -> List<Int> {
    override fun invoke(bookmarks: List<Bookmark>): List<Int> {
        return bookmarks.map {
            it.position
        }
    }
}
