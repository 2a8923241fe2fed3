/*
 * Binds each Book recommended beside empty search results to a row showing its title, its vertical
 * cover loaded through Glide with placeholder and error images, and a text tag.
 */
package app.framework.common.ui.search.result

import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.load.engine.DiskCacheStrategy

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import app.model.Book
import imageloader.GlideApp

class SearchEmptyRecommendAdapter: BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_empty_search_recommend) {

    override fun convert(helper: BaseViewHolder, item: Book) {
        helper.setText(R.id.title, item.name)
        GlideApp.with(mContext)
            .load(item.cover?.vert.orEmpty())
            .placeholder(R.drawable.default_cover)
            .error(R.drawable.place_holder_cover)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(helper.getView<ImageView>(R.id.cover))
        // The tag is visible only when bookTag is not empty and is gone otherwise, so a book
        // without a tag leaves no blank badge.
        helper.setText(R.id.book_tag, item.bookTag)
            .setGone(R.id.book_tag, item.bookTag.isNotEmpty())
    }
}
