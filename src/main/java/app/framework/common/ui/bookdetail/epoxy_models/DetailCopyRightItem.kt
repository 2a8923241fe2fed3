/*
 * Fills in the book's info block: the word count shortened by locale, the age class, the author,
 * the publisher line, a report tap, and an originality note whose heading is coloured. All the
 * work happens in bind, which reads the lateinit book and the user's locale from
 * RepositoryProvider, so the book must be set before bind runs. Taps on the report view go to
 * ViewActionClickListener with this view and the code 1.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.ViewActionClickListener
import com.noveldawn.app.R
import app.model.Book
import java.text.DecimalFormat
import app.ui.binding.BookInfoBinding

class DetailCopyRightItem(context: Context) : FrameLayout(context, null, 0) {

    private val binding: BookInfoBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.book_detail_item_copy_right, this, false)
        addView(view)
        BookInfoBinding.bind(view)
    }

    lateinit var book: Book
    var listener: ((Boolean) -> Unit)? = null
    var listenerReport: (() -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** Java name bindView: the generated model calls it after each bind. */
    @JvmName("bindView")
    fun bind() {
        // 字数按地区缩写：西班牙语用 mil / millones / mil millones，其余用 K / M
        val wordCount = book.wordCount
        val locale = RepositoryProvider.userLocale
        val value: Float
        val unit: String
        // Only Spanish has a billions tier. For example, 2500000000 words shows as 2.5 mil
        // millones in Spanish, but in any other language it falls to the next branch and shows as
        // 2500M.
        if (wordCount >= 1000000000 && "es" == locale.language) {
            value = wordCount / 1E9f
            unit = "mil millones"
        } else if (wordCount >= 1000000) {
            value = wordCount / 1E6f
            unit = if ("es" == locale.language) "millones" else "M"
        } else if (wordCount >= 1000) {
            // Example: 12345 words gives 12.345, which is shown as 12.3K, or with mil in Spanish.
            // Counts below 1000 are shown as they are, with no unit.
            value = wordCount / 1000f
            unit = if ("es" == locale.language) "mil" else "K"
        } else {
            value = wordCount.toFloat()
            unit = ""
        }
        // The "####.#" pattern keeps at most one decimal place, and the regex then drops a
        // trailing dot followed by zeros before the unit is added.
        binding.wordInfo.text = context.resources.getString(
            R.string.detail_word_info,
            DecimalFormat("####.#").format(value).replaceFirst(Regex("\\.[0]+$"), "") + unit
        )
        binding.ageInfo.text = context.getString(R.string.detail_age_info, book.ageClass)
        binding.copyrightAuthor.text = context.getString(
            R.string.detail_author_info,
            book.authorName.ifEmpty { "-- --" }
        )
        // The author row is hidden when authorName is empty.
        binding.copyrightAuthor.isVisible = book.authorName.isNotEmpty()
        binding.publishInfo.text =
            if (book.copyright.isNotEmpty()) context.getString(
                R.string.published_info,
                context.getString(R.string.app_name),
                book.copyright
            ) else "-- --"
        binding.detailBottomReportView.setOnClickListener(ViewActionClickListener(this, 1))

        // 是否是原创
        val isShowOriginalH5 =
            book.isOriginal == 1 && book.userId > 0 && book.authorName.isNotEmpty()
        val tip = context.resources.getString(R.string.book_detail_content_tip_title)
        val tipContent = context.resources.getString(
            if (isShowOriginalH5) R.string.detail_copy_right_origin
            else R.string.detail_copy_right_not_origin
        )
        val content = tip + tipContent

        val spannableString = SpannableString(content)
        val styleSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_333333))
        // The span covers only the characters of tip, so the heading gets color_333333 and the
        // rest keeps the view's own text colour.
        spannableString.setSpan(
            styleSpan,
            0,
            tip.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvOriginDes.text = spannableString
    }

}
