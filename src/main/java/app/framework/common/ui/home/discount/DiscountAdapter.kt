/*
 * Binds each Book to a row of the item_home_more_book layout: the trimmed intro, the name and the
 * subclass name as text, and the vertical cover loaded by Glide with a placeholder, an error
 * drawable and a cross-fade.
 */
package app.framework.common.ui.home.discount

import imageloader.GlideApp

import com.bumptech.glide.request.RequestOptions

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import app.model.Book

class DiscountAdapter : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_home_more_book) {
    override fun convert(helper: BaseViewHolder, item: Book) {
        helper.setText(R.id.home_item_book_desc, item.intro.trim())
            .setText(R.id.home_item_book_name, item.name)
            .setText(R.id.home_item_book_category, item.subclassName)

        // Load cover image
        val image: AppCompatImageView = helper.getView(R.id.home_item_book_cover)
        GlideApp.with(image.context)
            .load(item.cover?.vert)
            .apply(RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(image)
    }

    /**
     * Uses the book id as the stable item id. When getItem yields no book for the position, 0 is
     * returned.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position) as Book?
        return item?.id?.toLong() ?: 0L
    }
}
