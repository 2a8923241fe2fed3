/*
 * Binds each recommended Book to a row showing its title, its vertical cover loaded through Glide
 * with placeholder and error images, a rank badge, a score and a category. The badge text and
 * background come from the row's adapter position, so the first three rows stand out.
 */
package app.framework.common.ui.search.hint

import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.load.engine.DiskCacheStrategy

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import imageloader.GlideApp
import app.model.Book

class SearchRecommendAdapter: BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_search_recommend) {

    override fun convert(helper: BaseViewHolder, item: Book) {
        helper.setText(R.id.title, item.name)
        GlideApp.with(mContext)
            .load(item.cover?.vert.orEmpty())
            .placeholder(R.drawable.default_cover)
            .error(R.drawable.place_holder_cover)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(helper.getView<ImageView>(R.id.cover))
        val tag = helper.getView<TextView>(R.id.book_tag)
        // Positions 0, 1 and 2 get their own badge backgrounds. Any other position, including -1
        // when the holder has no position, gets the normal one.
        when(helper.bindingAdapterPosition) {
            0 -> {
                tag.background = mContext.getDrawable(R.drawable.ic_item_search_recommend_book_1)
            }
            1 -> {
                tag.background = mContext.getDrawable(R.drawable.ic_item_search_recommend_book_2)
            }
            2 -> {
                tag.background = mContext.getDrawable(R.drawable.ic_item_search_recommend_book_3)
            }
            else -> {
                tag.background = mContext.getDrawable(R.drawable.ic_item_search_recommend_book_normal)
            }
        }
        // The badge shows the position plus one, so position 0 shows "1". The score is visible
        // only when it is above 0 and shows one decimal, so 7.56 gives "7.6", formatted in the
        // default locale.
        helper.setText(R.id.book_tag, (helper.bindingAdapterPosition + 1).toString())
            .setGone(R.id.book_score, item.score > 0f)
            .setText(R.id.book_score, String.format("%.1f", item.score))
            .setText(R.id.search_recommend_book_category, item.className)
    }
}
