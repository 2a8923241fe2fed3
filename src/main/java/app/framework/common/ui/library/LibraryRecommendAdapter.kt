/*
 * Binds each Book in the list to the item_library_recommend layout, showing its name and loading
 * its vertical cover with Glide, and gives each row a stable id taken from the book's id.
 */
package app.framework.common.ui.library

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import imageloader.GlideApp

import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import app.model.Book

class LibraryRecommendAdapter :
    BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_library_recommend) {

    override fun convert(holder: BaseViewHolder, item: Book) {
        holder.setText(R.id.tv_book_name, item.name)
        // A missing cover or vert gives an empty URL rather than null; place_holder_cover shows
        // while loading and default_cover shows if loading fails.
        val url = item.cover?.vert.orEmpty()
        GlideApp.with(mContext)
            .load(url)
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.getView<ImageView>(R.id.book_item_cover))
    }

    /**
     * Every position with no item or no id gets id 0.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.id?.toLong() ?: 0L
}
