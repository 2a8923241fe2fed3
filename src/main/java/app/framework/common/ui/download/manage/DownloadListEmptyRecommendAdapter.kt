/*
 * Binds recommended books for the empty download list: title, vertical cover and an optional tag
 * per row, using the item_empty_search_recommend layout. BookDetailClickListener reads the tapped
 * Book back from this adapter's data.
 */
package app.framework.common.ui.download.manage

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import imageloader.GlideApp

import com.bumptech.glide.request.RequestOptions

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import app.model.Book

class DownloadListEmptyRecommendAdapter : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_empty_search_recommend) {

    override fun convert(helper: BaseViewHolder, item: Book) {
        helper.setText(R.id.title, item.name)
        // A null cover becomes an empty string, so Glide shows the placeholder and then the error
        // drawable.
        GlideApp.with(mContext)
            .load(item.cover?.vert ?: "")
            .apply(RequestOptions.placeholderOf(R.drawable.default_cover).error(R.drawable.place_holder_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(helper.getView<View>(R.id.cover) as ImageView)
        // setGone here takes a "visible" flag, so the tag view shows only when bookTag is
        // non-empty.
        helper.setText(R.id.book_tag, item.bookTag).setGone(R.id.book_tag, item.bookTag.isNotEmpty())
    }
}
