/*
 * A home-screen row view that shows one ranked book: it inflates its layout on first use, and
 * bindBook fills cover, title, score, subclass and rank from the fields set beforehand. The first
 * three positions get a highlighted score colour and their own rank badge. The click handler
 * passes the current book, recommend and sensorData to listener. The visibility callbacks are only
 * stored here; the generated model reads them.
 */
package app.framework.common.ui.home.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import imageloader.GlideApp

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.home.ItemSensorData
import com.noveldawn.app.R
import app.model.Book
import app.model.StoreRecommend
import app.ui.binding.BookItemBinding

class BookRankingSmallItem @JvmOverloads constructor(
  context: Context
) : FrameLayout(context, null, 0) {

  /**
   * Lazy, so the layout is inflated and added as a child once, on the first access, which is
   * normally inside bindBook.
   */
  private val binding by lazy {
    val inflater = LayoutInflater.from(context)
    val view = inflater.inflate(R.layout.home_trending_item_book, this, false)
    addView(view)
    BookItemBinding.bind(view)
  }

  /**
   * Must be set before bindBook, which reads it at once; recommend and sensorData are read only
   * when the view is clicked.
   */
  lateinit var book: Book
  lateinit var recommend: StoreRecommend
  @JvmField
  var position: Int = 0
  lateinit var sensorData: ItemSensorData
  var listener: ((Book, StoreRecommend, ItemSensorData) -> Unit)? = null
  @JvmField
  var fullVisibleChangeListener: ((Boolean, book_location: ItemSensorData) -> Unit)? = null
  @JvmField
  var visibleChangeListener: ((Boolean, book_location: ItemSensorData) -> Unit)? = null

  /** The generated model sets the listeners through these and reads the fields when visibility changes. */
  fun setFullVisibleChangeListener(listener: ((Boolean, ItemSensorData) -> Unit)?) { fullVisibleChangeListener = listener }
  fun setVisibleChangeListener(listener: ((Boolean, ItemSensorData) -> Unit)?) { visibleChangeListener = listener }

  companion object {
    const val DEFAULT_FLAG = 0
  }

  fun bindBook() {
    GlideApp.with(binding.coverImage).load(book.cover?.vert)
      .placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover)
      .transition(DrawableTransitionOptions.withCrossFade()).into(
      binding.coverImage
    )
    binding.titleText.text = book.name

    // INVISIBLE rather than GONE keeps the score's space, so rows line up whether or not a book
    // has a score.
    binding.scoreText.visibility = if (book.doubleScore > 0f) View.VISIBLE else View.INVISIBLE
    // Uses the default locale and rounds to one decimal, e.g. 8.25 becomes "8.3" and 0 becomes
    // "0.0" while hidden.
    binding.scoreText.text = String.format("%.1f", book.doubleScore)

    binding.sortText.text = book.subclassName
    // Zero-based position shown one-based: position 0 shows "1", position 3 shows "4".
    binding.rankText.text = (position.inc()).toString()
    binding.scoreText.setTextColor(
      if (position == 0 || position == 1 || position == 2) Color.parseColor("#FFFF9200") else Color.parseColor(
        "#FFA3A1A6"
      )
    )
    binding.rankText.setBackgroundResource(
      when (position) {
        0 -> R.drawable.search_recommend_subscript_one
        1 -> R.drawable.search_recommend_subscript_two
        2 -> R.drawable.search_recommend_subscript_three
        else -> R.drawable.bg_rank_solid_33020103_left4_right10
      }
    )

    // Set again on every bind; the lambda reads the properties when clicked, so it always sends
    // the latest values, and a null listener makes the click do nothing.
    setOnClickListener { view: View? ->
      listener?.invoke(
        book, recommend, sensorData
      )
    }
  }
}
