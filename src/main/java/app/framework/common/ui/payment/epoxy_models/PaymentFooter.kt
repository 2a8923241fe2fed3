/*
 * A footer view that inflates its tips layout lazily. setupHelpLink turns the purchase_tips_help
 * string into spannable text through RichTextParser. Every link click opens FeedBackActivity
 * whatever the URL is. A SpanTouchHelper behind a touch listener lets the spans respond to
 * touches.
 */
package app.framework.common.ui.payment.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.help.FeedBackActivity
import app.ui.binding.GpSkuTipBinding
import com.noveldawn.app.R
import group.deny.app.util.RichTextParser
import widget.SpanTouchHelper
import widget.SpanTouchListener

/** Google Play Footer Banner. */
@SuppressLint("ViewConstructor")
internal class PaymentFooter(context: Context) : FrameLayout(context, null, 0) {

  private val binding by lazy {
    val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_tips, this, false)
    addView(view)
    GpSkuTipBinding.bind(view)
  }

  fun setupHelpLink() {
    val content =
      RichTextParser(resources.getString(R.string.purchase_tips_help)).apply {
        // The text is parsed here, before toSpannable reads the result.
        parse()
        listener =
          object : RichTextParser.LinkClickListener {
            // The URL is ignored, so every link in the text leads to the same screen.
            override fun onLinkClick(url: String) {
              val context = this@PaymentFooter.context
              context.startActivity(Intent(context, FeedBackActivity::class.java))
            }
          }
      }

    binding.gpSkuTipHelp.apply {
      text = content.toSpannable(this@PaymentFooter.context, 0)
      val helper = SpanTouchHelper(this)
      // Touches on the text view go through the helper, which dispatches them to the link spans.
      setOnTouchListener(SpanTouchListener(helper))
    }
  }
}
