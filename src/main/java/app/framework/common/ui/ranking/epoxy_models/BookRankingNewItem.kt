package app.framework.common.ui.ranking.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.model.RankBook
import app.ui.binding.RankingBookItemBinding2
import com.noveldawn.app.R
import imageloader.GlideApp

/**
 * One row of the ranking list, built in code for BookRankingNewItemModel: rank, cover, name,
 * score, category and up to five tags. A tap on the row reaches listener, on a tag mFlItemClick,
 * on the name nameClickListener (the row's listener unless set); visibilityListener hears the row's exposure.
 */
class BookRankingNewItem(context: Context) : FrameLayout(context) {
    lateinit var book: RankBook
    @JvmField var realPos = 0
    var listener: ((RankBook, Int) -> Unit)? = null
    var mFlItemClick: ((String) -> Unit)? = null
    /** A tap on the name opens the book, as a tap on the row does. */
    @JvmField var nameClickListener: ((String) -> Unit)? = { listener?.invoke(book, realPos) }
    @JvmField var visibilityListener: ((String, Boolean, Int) -> Unit)? = null
    var visibleChangeListener by ::visibilityListener

    private val binding = RankingBookItemBinding2.bind(
        LayoutInflater.from(context).inflate(R.layout.ranking_book_item2, this, false).also(::addView)
    )

    fun bind() {
        binding.rank.text = (realPos + 1).toString()
        binding.title.text = book.name
        binding.title.setOnClickListener(BookRankingNameClickListener(this, book.name))
        binding.score.text = String.format("%.1f", book.score)
        binding.score.isVisible = book.score > 0
        binding.sort.text = book.category
        GlideApp.with(binding.cover).load(book.bookCover?.vert).placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover).into(binding.cover)
        binding.tagFlowLayout.removeAllViews()
        book.bookTags.split(",").filter { it.isNotBlank() }.take(5).forEach { tag ->
            val tagView = LayoutInflater.from(context).inflate(R.layout.item_book_tab_light, binding.tagFlowLayout, false) as TextView
            tagView.text = tag
            tagView.setOnClickListener { mFlItemClick?.invoke(tag) }
            binding.tagFlowLayout.addView(tagView)
        }
        setOnClickListener { listener?.invoke(book, realPos) }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
