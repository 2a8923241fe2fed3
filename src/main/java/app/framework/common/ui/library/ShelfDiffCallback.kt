/*
 * DiffUtil callback for shelf rows, where a row is either a book or a folder (bookId 0 on both
 * sides). Rows match on tId. Their contents are equal only if book id, update state, badge fields
 * and inner list size all agree. Folders must also agree on name and on the order of every child.
 * getChangePayload lets a folder rename or an update-state change rebind only part of a row.
 */
package app.framework.common.ui.library

import androidx.recyclerview.widget.DiffUtil
import app.model.ExtendBookShelf

class ShelfDiffCallback(
        private val oldList: List<ExtendBookShelf>,
        private val newList: List<ExtendBookShelf>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // tId alone decides identity, so a row whose tId stays the same is treated as moved or
        // changed, never removed and added again.
        return oldList[oldItemPosition].bookShelf.tId == newList[newItemPosition].bookShelf.tId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        val oldData = old.bookShelf
        val oldBadge = old.indexPosition
        // These locals shadow the constructor lists, so from here on oldList and newList mean the
        // row's inner lists.
        val oldList = old.list
        val newData = new.bookShelf
        val newBadge = new.indexPosition
        val newList = new.list
        var isEqual = oldList.size == newList.size
                && oldData.bookId == newData.bookId
                && oldData.bookUpdateState == newData.bookUpdateState
        // The name counts only when both rows are folders, since book rows are not compared by
        // folderName.
        if (oldData.bookId == 0 && newData.bookId == 0) {
            isEqual = isEqual
                    && oldData.folderName == newData.folderName
        }
        isEqual = isEqual && oldBadge == newBadge && oldData.badgeText == newData.badgeText
                && oldData.badgeColor == newData.badgeColor
        // A reorder inside a folder changes contents. For example, child orders [1,2] against
        // [2,1] give false. The size check also keeps newList[index] in range.
        if (oldList.size == newList.size && oldData.bookId == 0 && newData.bookId == 0) {
            oldList.forEachIndexed { index, item ->
                if (item.bookShelf.order != newList[index].bookShelf.order) {
                    isEqual = false
                }
            }
        }
        return isEqual
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldData = oldList[oldItemPosition].bookShelf
        val newData = newList[newItemPosition].bookShelf
        // A folder rename is checked before the update state, so when both change, only
        // PAYLOAD_NAME is returned.
        if (oldData.bookId == 0 && newData.bookId == 0) {
            if (oldData.folderName != newData.folderName) {
                return PAYLOAD_NAME
            }
        }
        if (oldData.bookUpdateState != newData.bookUpdateState) {
            return PAYLOAD_UPDATE_STATE
        }
        // Returning null makes RecyclerView do a full rebind of the row.
        return null
    }


    companion object {
        const val PAYLOAD_NAME = 2
        const val PAYLOAD_UPDATE_STATE = 3
    }

}
