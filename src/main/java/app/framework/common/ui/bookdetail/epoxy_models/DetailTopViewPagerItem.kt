/*
 * Hosts a ViewPager2 carousel of the books in bookDetailViewPagerInfo.topBooks, with neighbouring
 * pages peeking in at a reduced size. The caller assigns bookDetailViewPagerInfo and the
 * callbacks, then calls setupViewPager. That call wires up the transformer, padding, adapter and
 * data, jumps to the entry whose id matches bookId, and registers a page callback. Tapping a page
 * and calling selectPage both scroll to that page. Each page selection is reported through
 * listenerSelect with the book's id and vert.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.framework.common.ui.bookdetail.topfans.BookDetailTopAdapter
import databinding.BookDetailItemTopViewpagerBinding
import app.model.BookDetailViewPagerInfo

class DetailTopViewPagerItem(context: Context) : FrameLayout(context, null, 0) {

    // Shrinks the side pages and pulls them towards the current page.
    private val pageTransformer = ViewPager2.PageTransformer { page, position ->

        val scale = when {
            // Between -1 and 1 the scale runs linearly from 0.8 at the sides to 1 at the centre.
            // Pages further right or left stay at 0.8.
            position > 1 -> 0.8F
            position < -1 -> 0.8F
            position < 0 -> 1 + position * 0.2F
            else -> 1 - position * 0.2F
        }

        // Both axes use the same scale. For example, position 0.5 gives 1 - 0.1 = 0.9, and
        // position -0.5 gives 1 + (-0.1) = 0.9.
        page.scaleX = scale
        page.scaleY = scale
        // Shifts each page against its distance from centre: at position 1 it moves left by
        // offset, at -1 right by offset. Unlike the scale, this shift keeps growing beyond ±1.
        page.translationX = -offset * position
    }

    /**
     * Side padding is 21.6% of screen width on each side; a 1080 px screen gives 233.28, which is
     * applied as 233 px.
     */
    private val padding by lazy { resources.displayMetrics.widthPixels * 0.216F }
    /**
     * The pull towards centre per page is 11.8% of screen width, for example 127.44 px on a 1080
     * px screen.
     */
    private val offset by lazy { resources.displayMetrics.widthPixels * 0.118F }

    var listener: ((Boolean) -> Unit)? = null
    /**
     * Receives the selected book's id and vert, falling back to 0 and "" when either is missing.
     */
    var listenerSelect: ((Int, String) -> Unit)? = null
    lateinit var bookDetailViewPagerInfo: BookDetailViewPagerInfo
    /**
     * Kept so that a repeated setupViewPager call can unregister the earlier callback instead of
     * stacking them.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private val bookDetailRecommendAdapter by lazy { BookDetailTopAdapter() }
    /**
     * Inflated and attached to this frame on first access, so the pager only exists once some
     * member touches binding.
     */
    private val binding by lazy { BookDetailItemTopViewpagerBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * bookDetailViewPagerInfo must be assigned first, or the lateinit read throws. Each call
     * replaces the previously registered page callback.
     */
    fun setupViewPager() {
        binding.pager.apply {
            setPageTransformer(pageTransformer)
            // Keeps one page laid out on each side, so the neighbours can appear inside the
            // padding.
            offscreenPageLimit = 1
            (getChildAt(0) as RecyclerView).apply {
                // ViewPager2's first child is its internal RecyclerView. Padding it with
                // clipToPadding off lets the adjacent pages draw in the padded strips.
                setPadding(padding.toInt(), 0, padding.toInt(), 0)
                clipToPadding = false
            }
            adapter = bookDetailRecommendAdapter
            bookDetailRecommendAdapter.setNewData(bookDetailViewPagerInfo.topBooks)

            // A result of -1 (no match) or a null topBooks skips the jump. A match is shown at
            // once, without animation.
            val index = bookDetailViewPagerInfo.topBooks?.indexOfFirst {
                it.id == bookDetailViewPagerInfo.bookId?.toIntOrNull()
            }?.takeIf { it >= 0 }
            if (index != null) {
                binding.pager.setCurrentItem(index, false)
            }
        }

        // Tapping a side page scrolls smoothly to it; tapping the current page changes nothing.
        bookDetailRecommendAdapter.setOnItemClickListener { _, _, position ->
            if (binding.pager.currentItem != position) {
                binding.pager.setCurrentItem(position, true)
            }
        }


        pageChangeCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Stores the callback as soon as it is created, so the next setup can remove it.
            init { pageChangeCallback = this }

            override fun onPageSelected(position: Int) {
                listenerSelect?.invoke(
                    bookDetailViewPagerInfo.topBooks?.get(position)?.id?:0,
                    bookDetailViewPagerInfo.topBooks?.get(position)?.vert?:"")
            }
        })
    }

    companion object {
        /** Scrolls [item]'s pager to the tapped page [position] unless it is already shown. */
        @JvmStatic
        fun selectPage(item: DetailTopViewPagerItem, position: Int) {
            if (item.binding.pager.currentItem != position) item.binding.pager.setCurrentItem(position, true)
        }
    }
}
