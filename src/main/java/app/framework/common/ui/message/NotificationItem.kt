/*
 * Binds one notification into its row: rich-text content with tappable links, title, formatted
 * timestamp and an unread marker. Row and mask clicks go to dispatchers. The checked and
 * shadowVisible flags set the checkbox, the covering mask and whether the swipe menu may open.
 */
package app.framework.common.ui.message

import android.text.method.LinkMovementMethod
import android.view.View

import app.framework.common.ui.bookdetail.ClickHandler
import app.framework.common.ui.bookdetail.index.ViewClickDispatcher
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder

import app.model.NewMessage

import databinding.NotificationItemBinding

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.noveldawn.app.R

import group.deny.app.util.RichTextParser

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 通知列表的单条Item
 */
@EpoxyModelClass(layout = R.layout.notification_item)
abstract class NotificationItem : ViewBindingEpoxyModelWithHolder<NotificationItemBinding>() {
    /**
     * Must be set before bind runs, or reading it throws.
     */
    @EpoxyAttribute
    lateinit var message: NewMessage

    @EpoxyAttribute
    @JvmField
    var deleteListener: ((NotificationId: Int) -> Unit)? = null

    @EpoxyAttribute
    @JvmField
    var selectionListener: ((id: Int, isChecked: Boolean) -> Unit)? = null

    @EpoxyAttribute
    lateinit var listener : RichTextParser.LinkClickListener

    @EpoxyAttribute
    @JvmField
    var checked: Boolean = false

    @EpoxyAttribute
    @JvmField
    var shadowVisible: Boolean = false

    override fun NotificationItemBinding.bind() {
        val parser = RichTextParser(message.content).apply {
            listener = this@NotificationItem.listener
        }
        parser.parse()

        // LinkMovementMethod lets the link spans in the parsed text respond to taps.
        content.movementMethod = LinkMovementMethod.getInstance()
        content.text = parser.toSpannable(root.context, 0)
        title.text = message.title
        val formatter = SimpleDateFormat(
            itemMessageTimeStamp.context.getString(R.string.datetime_format_seconds),
            Locale.getDefault()
        )
        // addTime is in seconds; for example 90 becomes 90000 ms before it is formatted with the
        // localized pattern.
        itemMessageTimeStamp.text = formatter.format(Date(message.addTime * 1000L))
        // Only the exact status "unread" shows the marker; any other value hides it.
        itemMessageHint.visibility =
            if (message.statusCode == "unread") View.VISIBLE else View.GONE
        itemLayout.setOnClickListener(ClickHandler(this@NotificationItem, 9))

        flShadowMask.setOnClickListener(ViewClickDispatcher(this@NotificationItem, 7))

        checkBox.isChecked = checked

        flShadowMask.visibility = if (shadowVisible) View.VISIBLE else View.GONE

        // In edit mode an opened swipe menu is closed at once and swiping is disabled
        if (shadowVisible) {
            if (swipeLayout == SwipeMenuLayout.mViewCache) {
                val layout = swipeLayout
                layout.smoothClose()
                // smoothClose animates, so scrolling to 0,0 snaps the cached view shut at once
                // before the shared cache is cleared.
                SwipeMenuLayout.mViewCache.scrollTo(0, 0)
                SwipeMenuLayout.mViewCache = null
            }
            swipeLayout.setSwipeEnable(false)
        } else {
            // Swiping is turned back on here because a reused row may have had it turned off in
            // edit mode.
            swipeLayout.setSwipeEnable(true)
        }
    }
}
