package app.framework.common.widgets.swipedismiss

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.noveldawn.app.R

/**
 * Lays one NotifierView over a target view group (the caller adds it to mTargetView) and takes it
 * away again. The view carries the notifier_container id, so a caller can find and replace an
 * earlier notice.
 */
class Notifier(private val context: Context) {
    lateinit var mTargetView: ViewGroup

    private val noticeView: NotifierView by lazy { NotifierView(context).apply { id = R.id.notifier_container } }

    fun notificationView(): NotifierView = noticeView

    fun dismiss() = noticeView.dismiss()
}

/** The icon shown at the start of the notice's text. */
fun NotifierView.setIcon(iconRes: Int) =
    (binding.actionView as TextView).setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)

fun NotifierView.setMessage(message: CharSequence) {
    (binding.actionView as TextView).text = message
}

/** Takes the notice away by itself [millis] after this call. */
fun NotifierView.setAutoHide(millis: Long) {
    postDelayed({ dismiss() }, millis)
}

/** The same margin on all four sides once the notice is added to its target. */
fun NotifierView.setMargin(margin: Int) {
    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .apply { setMargins(margin, margin, margin, margin) }
}

/** A tap on the notice's action runs [onClick]. */
fun NotifierView.setOnButtonClickListener(onClick: () -> Unit) =
    binding.actionView.setOnClickListener { onClick() }
