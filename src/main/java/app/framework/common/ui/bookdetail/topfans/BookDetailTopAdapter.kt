/*
 * Fills the same top card layout as the rank adapter, but from a BookDetailTopBook, whose vertical
 * cover URL is read directly. It uses the same placeholder, error image and automatic disk
 * caching.
 */
package app.framework.common.ui.bookdetail.topfans

import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.noveldawn.app.R
import imageloader.GlideApp
import app.model.BookDetailTopBook

class BookDetailTopAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.book_detail_item_top_card) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not a BookDetailTopBook throws ClassCastException.
        item as BookDetailTopBook
        GlideApp.with(holder.getView<ShapeableImageView>(R.id.book_detail_cover_iv)).load(
            item.vert
        ).placeholder(R.drawable.default_cover).error(R.drawable.place_holder_cover)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).into(
                holder.getView<ShapeableImageView>(
                    R.id.book_detail_cover_iv
                )
            )
    }
}
