package app.framework.common.ui.library

import app.model.ExtendBookShelf

/**
 * True when the item has the same folderKey as target.
 */
internal class FolderSelectedCountHandler(private val target: ExtendBookShelf) : (ExtendBookShelf) -> Boolean {
    override fun invoke(item: ExtendBookShelf): Boolean =
        item.bookShelf.folderKey == target.bookShelf.folderKey
}
