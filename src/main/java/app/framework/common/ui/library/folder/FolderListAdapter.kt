/*
 * Binds each folder to one row of a list, showing its name and its book count in a formatted
 * string.
 */
package app.framework.common.ui.library.folder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R

class FolderListAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_collection) {

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // Every item handed to this adapter must be a non-null FolderInfo, or this cast throws.
        item as FolderInfo
        holder.setText(R.id.collection_name, item.folderName)
            .setText(
                R.id.collection_book_num,
                String.format(mContext.getString(R.string.book_total), item.folderSize)
            )
    }
}
