/*
 * Handles a tap on a search result by building the book-detail pager info, caching it and opening
 * the detail screen. It reads and writes state on the fragment: it reads resultAdapter and
 * getBookId() and sets viewPagerInfo. The pager's top books come from the Recommend given at
 * construction, not from the result list.
 */
package app.framework.common.ui.search.result

import android.view.View
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.BookDetailCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.Recommend

class SearchResultItemClickListener(
    val fragment: SearchResultFragment,
    val recommend: Recommend
) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.apply {
            // The book is taken from the fragment's resultAdapter by position, not from the
            // adapter argument; a non-Book entry throws ClassCastException.
            val id = resultAdapter.data[position] as Book
            val bookId = id.id.toString()

            // topBooks holds every recommend entry in order; a missing cover gives an empty vert
            // string.
            viewPagerInfo = BookDetailViewPagerInfo(
                bookId = bookId,
                topBooks = recommend.data.map {
                    BookDetailTopBook(
                        vert = it.cover?.vert.orEmpty(),
                        id = it.id
                    )
                }
            )
            // The cache key is the fragment's getBookId(), not the tapped bookId, and the same
            // value goes to start as its last argument.
            BookDetailCache.putBook(getBookId(), viewPagerInfo)

            BookDetailActivity.start(
                requireContext(),
                bookId,
                "search",
                getBookId().toInt()
            )
        }
    }
}
