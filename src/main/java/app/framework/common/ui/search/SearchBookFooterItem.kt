/*
 * Renders the footer of a name search as a message built from three string resources, with the
 * searched name placed after the first one. Only the name carries a colored clickable span, and
 * its click does nothing.
 */
package app.framework.common.ui.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.noveldawn.app.R
import app.ui.binding.SingleTextBinding
import widget.ColoredClickableSpan

@EpoxyModelClass(layout = R.layout.search_item_book_by_name_footer)
abstract class SearchBookFooterItem : ViewBindingEpoxyModelWithHolder<SingleTextBinding>() {

  @EpoxyAttribute
  lateinit var bookName: String

  /**
   * One span instance belongs to each model and is attached again to the new text on every bind.
   */
  private val clickSpan = UnderlineClickSpan(Color.parseColor("#AB52FF"))

  override fun SingleTextBinding.bind() {
    val vb = this
    vb.root.context.apply {
      val keyword = bookName
      // The link movement method makes the text view pass touches to the clickable span.
      vb.root.movementMethod = LinkMovementMethod.getInstance()
      val tail = getString(R.string.no_search_result_5)
      val before = getString(R.string.no_search_result_3)
      val alter = getString(R.string.no_search_result_4)
      val spannableString = SpannableStringBuilder.valueOf("$before$keyword$alter$tail")
      // The keyword starts right after the before string. An empty keyword gives a zero-length
      // span there.
      val start = before.length
      // With a before string of length 8 and the keyword abc, the span covers 8 to 11, and the
      // alter and tail text stay plain.
      spannableString.setSpan(
        clickSpan,
        start,
        start + keyword.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
      )
      vb.root.text = spannableString
    }
  }

  class UnderlineClickSpan(linkColor: Int) : ColoredClickableSpan(Color.BLACK, linkColor, false) {

    /**
     * Clicks are ignored here; the span only marks the keyword range.
     */
    override fun onClick(widget: View) {}
  }
}
