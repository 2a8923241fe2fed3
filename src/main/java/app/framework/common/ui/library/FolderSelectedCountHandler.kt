package app.framework.common.ui.library

import app.model.ExtendBookShelf

/**
 * True when the item is in the same folder as target.
 */
internal class FolderSelectedCountHandler(private val target: ExtendBookShelf) : (ExtendBookShelf) -> Boolean {
    override fun invoke(item: ExtendBookShelf): Boolean =
        item.bookShelf.folderName == target.bookShelf.folderName
}
