/*
 * Binds each item, cast to a nullable String, as the text of the tag view in the book detail tag
 * row.
 */
package app.framework.common.ui.bookdetail.tag

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R

class BookDetailTagAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_book_detail_tag) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // A non-String item throws ClassCastException here, while a null item passes the cast.
        item as String?
        holder.setText(R.id.tag, item)
    }
}
