/*
 * Binds one purchase record, a CostBook, to a list row. It shows the cover, the book name, the
 * purchase time, a whole-book or per-chapter hint, and the amount paid. It also registers the
 * detail view as a child click target, so the fragment's child click listener receives taps on it.
 */
package app.framework.common.ui.subscribe.record

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import imageloader.GlideApp

import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import app.model.CostBook
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 订阅记录的数据适配
 */
class SubscribeRecordAdapter : BaseQuickAdapter<CostBook, BaseViewHolder>(R.layout.item_subscribe_record, arrayListOf()) {

    /**
     * Called by BaseQuickAdapter for each visible row. Every view is set on every call because
     * recycled rows keep the values from their previous item.
     */
    override fun convert(helper: BaseViewHolder, item: CostBook) {
        val cover = helper.getView<ImageView>(R.id.item_subscribe_record_cover)
        GlideApp.with(mContext).load(item.bookCover?.vert
                ?: "").apply(RequestOptions().centerCrop())
                .apply(RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover))
                .transition(DrawableTransitionOptions.withCrossFade()).into(cover)

        // setGone's flag means visible. The detail view is therefore hidden for whole-book
        // subscriptions and shown for per-chapter ones.
        if (item.entireSubscription) {
            helper.setGone(R.id.item_subscribe_record_detail, false)
        }else{
            helper.setGone(R.id.item_subscribe_record_detail, true)
        }

        // The chapter hint is a format string filled with costNum, the number of chapters paid
        // for.
        val chapterInfo = if (item.entireSubscription) mContext.getString(R.string.subscribe_book_hint) else mContext.getString(R.string.subscribe_chapter_hint).format(item.costNum)

        // Coins appear only when positive. For example, coin = 50 gives "50 " followed by the
        // coins label.
        val coin = if (item.coin > 0) item.coin.toString() + " " + mContext.getString(R.string.account_center_header_coins) else ""
        // When both amounts are positive, the premium amount fills the payment_remark format and
        // is appended to the coin text. A premium alone shows with the vouchers label, and two
        // zero amounts give an empty string.
        val premium = if (item.premium > 0 && item.coin > 0) mContext.getString(R.string.payment_remark).format(item.premium) else if (item.premium > 0) item.premium.toString() + " " + mContext.getString(R.string.account_center_header_vouchers) else ""
        val costCountTxt = coin + premium
        // costTime is in seconds. It is widened to Long before the multiplication by 1000, so a
        // large timestamp cannot overflow Int.
        helper.setText(R.id.item_subscribe_record_title, item.bookName)
                .addOnClickListener(R.id.item_subscribe_record_detail)
                .setText(R.id.item_subscribe_record_time, SimpleDateFormat(mContext.getString(R.string.datetime_format_seconds), Locale.getDefault()).format(Date(item.costTime.toLong() * 1000)))
                .setText(R.id.item_subscribe_unlocked_chapter, chapterInfo)
                .setText(R.id.item_subscribe_record_count, costCountTxt)
    }

}
