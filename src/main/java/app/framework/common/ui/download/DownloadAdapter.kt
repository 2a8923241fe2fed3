/*
 * Binds each chapter download option row: its title, price, description, discount badge, and
 * whether the row is the selected one. selectedPosition decides the selection and starts at 0, so
 * the first row shows as selected. After changing it, the rows must be rebound to show the change.
 */
package app.framework.common.ui.download

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import app.model.ChapterDownloadItem

class DownloadAdapter : BaseQuickAdapter<ChapterDownloadItem, BaseViewHolder>(R.layout.chapter_download_item) {
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: ChapterDownloadItem) {
        // chapterNum -1 stands for all chapters; any other value, e.g. 10, is formatted into the
        // next-chapters text.
        val title = if (item.chapterNum == -1) { mContext.getString(R.string.download_chapter_num_all) } else {
            mContext.getString(R.string.download_chapter_num_next).format(item.chapterNum)
        }
        holder.setText(R.id.download_title, title)
            .setText(R.id.original_price, item.originPrice.toString())
            .setText(
                R.id.download_desc,
                mContext.getString(
                    if (item.originPrice != 0) R.string.download_list_desc else if (item.downloaded) R.string.download_list_downloaded_desc else R.string.download_list_download_desc
                )
                    .format(item.chapterTitle)
            )
            .setText(
                R.id.download_discount,
                mContext.getString(R.string.download_chapter_discount, item.discountRelief.replace("-", ""))
            )
            .setGone(R.id.download_discount, item.discount < 1f)
        val view = holder.getView<TextView>(R.id.original_price)
        // Same test as the discount badge: below 1 the original price is struck through and
        // greyed.
        if (item.discount < 1f) {
            view.paint.flags = view.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            view.setTextColor(mContext.resources.getColor(R.color.color_A3A1A6))
        } else {
            // The strike-through flag is cleared so a recycled row does not keep it from an
            // earlier item.
            view.paint.flags = view.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            view.setTextColor(mContext.resources.getColor(R.color.color_333333))
        }
        holder.getView<View>(R.id.download_item).isSelected = selectedPosition == holder.bindingAdapterPosition
        holder.getView<View>(R.id.selected_view).isSelected = selectedPosition == holder.bindingAdapterPosition
    }
}
