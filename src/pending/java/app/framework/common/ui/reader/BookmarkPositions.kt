package app.framework.common.ui.reader

import kotlin.collections.t_2
import pa.Bookmark

internal object BookmarkPositions : (List<Bookmark>) -> List<Int> {
    override fun invoke(bookmarks: List<Bookmark>): List<Int> {
        // Only each bookmark's position is passed on; every other field is dropped.
        return t_2.M(bookmarks.map {
            it.position
        })
    }
}
