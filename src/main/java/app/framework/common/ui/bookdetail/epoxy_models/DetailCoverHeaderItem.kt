/*
 * Fills the cover header with the book's title, category, author, score, serial status and age
 * class icon. bind reads the lateinit book, so the book must be set first; the layout is inflated
 * on the first read of the binding. The score and the age icon are hidden together with their
 * separator lines when their data is missing. Tapping the author's name calls the listener.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.noveldawn.app.R
import app.model.Book
import errors.ErrorMessageFormatter
import app.ui.binding.BookDetailBinding2

/**
 * 封面布局
 */
class DetailCoverHeaderItem(context: Context) : FrameLayout(context, null, 0) {

    private val binding: BookDetailBinding2 by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.book_detail_item_book_cover_header, this, false)
        addView(view)
        BookDetailBinding2.bind(view)
    }
    lateinit var book: Book
    var listener: (() -> Unit)? = null

    fun bind() {
        binding.title.text = book.name
        // The subclass name is trimmed of leading and trailing whitespace before it is shown.
        binding.category.text = book.subclassName.trim()
        // The author's name; a tap on it opens the author's page (the listener).
        binding.root.requireViewById<android.widget.TextView>(R.id.book_detail_author).apply {
            text = context.getString(R.string.detail_author_info, book.authorName)
            isVisible = book.authorName.isNotEmpty()
            setOnClickListener { listener?.invoke() }
        }
        // Formats the score to one decimal place, so 4.56 shows as 4.6; the decimal separator
        // follows the default locale.
        binding.itemBookScore.text = String.format("%.1f", book.doubleScore)
        // A score of zero or less hides both the score and the line2 separator.
        binding.itemBookScore.visibility = if (book.doubleScore > 0) View.VISIBLE else View.GONE
        binding.line2.visibility = if (book.doubleScore > 0) View.VISIBLE else View.GONE
        // Status 2 shows the finished label in fixed orange; any other status shows the publishing
        // label in colorAccent.
        if (book.status == 2) {
            binding.serialStatus.text = context.getString(R.string.book_finished_briefness)
            binding.serialStatus.setTextColor(Color.parseColor("#FFAA00"))
        } else {
            binding.serialStatus.text = context.getString(R.string.book_publishing_briefness)
            binding.serialStatus.setTextColor(resources.getColor(R.color.colorAccent))
        }
        // An empty ageClass hides both the icon and the line1 separator. Otherwise the icon
        // resource comes from ErrorMessageFormatter.ageIconRes.
        if (book.ageClass.isNotEmpty()) {
            binding.bookDetailAgeClass.visibility = View.VISIBLE
            binding.line1.visibility = View.VISIBLE
            binding.bookDetailAgeClass.setImageResource(ErrorMessageFormatter.ageIconRes(book.ageClass))
        } else {
            binding.line1.visibility = View.GONE
            binding.bookDetailAgeClass.visibility = View.GONE
        }
    }
}
