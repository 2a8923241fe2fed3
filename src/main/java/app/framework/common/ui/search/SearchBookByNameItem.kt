/*
 * Renders one search result row by coloring every case-insensitive match of any query word in the
 * book's title, then showing that title. Tapping the row hands the book to the click callback.
 */
package app.framework.common.ui.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.noveldawn.app.R
import databinding.SearchBookItemBinding
import app.model.Book
import java.util.regex.Pattern

@EpoxyModelClass(layout = R.layout.search_book_item)
abstract class SearchBookByNameItem : ViewBindingEpoxyModelWithHolder<SearchBookItemBinding>() {

  @EpoxyAttribute
  lateinit var book: Book

  @EpoxyAttribute
  lateinit var bookName: String

  @EpoxyAttribute
  @JvmField
  var onItemClick: ((Book) -> Unit)? = null

  override fun SearchBookItemBinding.bind() {
    // For the query " Dragon King", trimming and splitting give Dragon and King, and the pattern
    // becomes (Dragon|King). In the title "The dragon king", spans then cover 4 to 10 and 11 to
    // 15, whatever the case.
    val searchKey = bookName.trim()
    val searchText = book.name
    val spannableString = SpannableStringBuilder(searchText)

    // Any character other than a digit, a Latin letter or a character in the CJK range splits
    // words, so the pieces hold no regex metacharacters and can be joined unescaped.
    val regex = Regex("[^0-9a-zA-Z\\u4e00-\\u9fa5]")
    val keywords = searchKey.split(regex)
    val keywordsSize = keywords.size
    val mutil = StringBuilder()
    mutil.append("(")

    keywords.forEachIndexed { index, value ->
      if (value.isNotEmpty() && !value.isBlank()) {
        mutil.append(value)

        // A bar follows each kept piece except the one at the last index, so the words become
        // alternatives of one group.
        if (index < keywordsSize - 1) {
          mutil.append("|")
        }
      }
    }
    mutil.append(")")

    val pat = mutil.toString().toPattern(Pattern.CASE_INSENSITIVE)
    val mat = pat.matcher(searchText)

    while (mat.find()) {
      spannableString.setSpan(
        ForegroundColorSpan(Color.parseColor("#FF4D5F")),
        mat.start(),
        mat.end(),
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
      )
    }
    name.text = spannableString

    root.setOnClickListener { onItemClick?.invoke(book) }
  }

}
