/*
 * Binds each Bookmark to a list row showing its title, its trimmed description and its time
 * formatted to the minute in the device locale. Two public flags are read at bind time. One
 * switches the description text color and the other switches the separator line background, each
 * between two colors, so a change shows only on rows bound after it.
 */
package app.framework.common.ui.reader.mark

import androidx.core.content.ContextCompat
import app.model.Bookmark
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import group.deny.reader.config.OptionConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BookmarkAdapter(config: OptionConfig) : BaseQuickAdapter<Bookmark, BaseViewHolder>(R.layout.item_book_mark) {

    /***
     * set line highlight
     */
    var highlightLine = false
    /**
     * set text highlight
     */
    var highlightDesc = false


    override fun convert(helper: BaseViewHolder, item: Bookmark) {
        helper.setText(R.id.title, item.title)
                .setText(R.id.desc, item.desc.trim())
        val time = item.time
        // The pattern comes from a string resource, so it can differ per app translation, and a
        // new formatter is built on every bind.
        val format = SimpleDateFormat(mContext.resources.getString(R.string.datetime_format_minute), Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val mTime = format.format(calendar.time)
        helper.setText(R.id.time, mTime)
                .setTextColor(R.id.desc, if (highlightDesc)  ContextCompat.getColor(mContext, R.color.color_A3A1A6) else ContextCompat.getColor(mContext, R.color.color_22162E))
                .setBackgroundRes(R.id.line, if (highlightLine) R.color.color_EDEDED else R.color.color_1Afff)

    }

}
