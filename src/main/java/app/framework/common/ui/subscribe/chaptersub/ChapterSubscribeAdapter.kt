/*
 * Binds each CostDetail to one row of the unlocked-chapters list. The row shows the chapter title,
 * the cost time, a cost text built from coins and premium, and a detail button whose clicks go to
 * the adapter's child-click listener.
 */
package app.framework.common.ui.subscribe.chaptersub

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import app.model.CostDetail
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChapterSubscribeAdapter : BaseQuickAdapter<CostDetail, BaseViewHolder>(
    R.layout.item_chapter_record, mutableListOf()
) {

    override fun convert(helper: BaseViewHolder, item: CostDetail) {
        // Example: coin 5 and premium 3 give the coins text followed by payment_remark formatted
        // with 3. Coin 0 and premium 3 give "3" plus the vouchers label. Zero in both gives an
        // empty text.
        val costDesc = buildString {
            if (item.coin > 0) {
                append("${item.coin} ${mContext.getString(R.string.account_center_header_coins)}")
            }
            if (item.premium > 0 && item.coin > 0) {
                append(mContext.getString(R.string.payment_remark).format(item.premium))
            } else if (item.premium > 0) {
                append("${item.premium} ${mContext.getString(R.string.account_center_header_vouchers)}")
            }
        }

        helper.apply {
            setText(R.id.item_chapter_record_title, item.chapterTitle)

            // costTime is read as epoch seconds and scaled to the milliseconds Date expects, with
            // the Long literal keeping the product in Long.
            val costTimeStr = SimpleDateFormat(
                mContext.getString(R.string.datetime_format_seconds), Locale.getDefault()
            ).format(Date(item.costTime * 1000L))

            helper.setText(R.id.item_subscribe_unlocked_chapter_time, costTimeStr)
            helper.setText(R.id.item_chapter_record_count, costDesc)

            // The detail button is visible only for batch purchases and gone otherwise.
            setGone(R.id.item_chapter_record_detail, item.batch)
                .addOnClickListener(R.id.item_chapter_record_detail)
        }
    }
}
