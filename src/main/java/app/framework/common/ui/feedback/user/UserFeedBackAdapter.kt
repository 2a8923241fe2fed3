/*
 * Binds each FeedItem into item_user_feed_back: the content, the time in the app's
 * seconds-precision pattern and device locale, and four fixed image slots.
 */
package app.framework.common.ui.feedback.user

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import imageloader.GlideApp
import app.model.FeedItem
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * The user's feedback rows: text, time and up to four images; the image slots are child clicks
 * that UserFeedBackListener opens in the preview.
 */
class UserFeedBackAdapter : BaseQuickAdapter<FeedItem, BaseViewHolder>(R.layout.item_user_feed_back, ArrayList()) {

    /**
     * Rows are recycled, so every slot's visibility is set on each bind, never left from a
     * previous item.
     */
    override fun convert(holder: BaseViewHolder, item: FeedItem) {
        holder.setText(R.id.user_feed_content, item.feedContent)
            .setText(
                R.id.user_feed_time,
                SimpleDateFormat(mContext.getString(R.string.datetime_format_seconds), Locale.getDefault())
                    .format(Date(item.feedTime * 1000L))
            )
        listOf(R.id.user_feed_img_one, R.id.user_feed_img_two, R.id.user_feed_img_three, R.id.user_feed_img_four)
            .forEachIndexed { index, id ->
                holder.addOnClickListener(id)
                val view = holder.getView<ImageView>(id)
                // Slots past the end of feedImages are hidden: with two images, indices 2 and 3 go
                // GONE while 0 and 1 load, and a GONE slot cannot be tapped.
                if (index >= item.feedImages.size) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                    GlideApp.with(mContext).load(item.feedImages[index]).placeholder(R.drawable.placeholder_gray).into(view)
                }
            }
    }
}
