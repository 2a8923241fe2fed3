/*
 * Builds the ranking screen's RecyclerView models: a title row, then either one row per ranked
 * book or a single empty row, and at most one load-more footer. Callers store state through
 * setters and flag methods. Every rebuild goes through setData(id, books), which Epoxy routes to
 * buildModels. That call also caches the id and list, so the flag methods can rebuild later with
 * the same data. Row clicks and visibility changes are forwarded to the two listener fields, which
 * the host sets.
 */
package app.framework.common.ui.ranking

import app.framework.common.ui.home.epoxy_models.LoadMoreEndedItemModel
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel
import app.framework.common.ui.home.epoxy_models.LoadMoreViewItemModel
import app.framework.common.ui.ranking.epoxy_models.BookRankingTitleItemModel
import app.framework.common.ui.ranking.epoxy_models.RankingEmptyItemModel
import app.framework.common.ui.ranking.epoxy_models.BookRankingNewItemModel

import com.airbnb.epoxy.Typed2EpoxyController

import app.model.RankBook
import app.model.RankingTitle

class RankingController : Typed2EpoxyController<Int, List<RankBook>>() {

    private var epoxyOnItemClickListener: ((type: Int, value: Any?, source: String?, value2: Int?) -> Unit)? =
        null
    private var bookItemVisibleChangeListener: ((bookId: String, visible: Boolean, position: Int) -> Unit)? =
        null

    private var errorState = false
    private var rankId = 0
    private var rankings: List<RankBook>? = null
    private var showEmpty = false
    private var showLoadMore = false
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false
    /**
     * Read by every buildModels call, so setRightTitleView must run before the first setData or
     * the lateinit access throws.
     */
    private lateinit var mRankTitleBean: RankingTitle

    /**
     * Only clears the flags; the footer changes on the next rebuild, not now.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    fun setErrorState(state: Boolean) {
        errorState = state
    }

    fun setRightTitleView(rankTitle: RankingTitle) {
        this.mRankTitleBean = rankTitle
        // The title model is added first in buildModels, so position 0 is the title row and only
        // that row is refreshed.
        notifyModelChanged(0)
    }

    fun setRightSelect() {
        notifyModelChanged(0)
    }

    fun showLoadMore() {
        showLoadMore = true
        setData(rankId, rankings)
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(rankId, rankings)
        if (!rankings.isNullOrEmpty()) {
            setData(rankId, rankings)
        }
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(rankId, rankings)
    }

    /**
     * Footer priority when books exist is ended, then failed, then loading; with no books, no
     * footer is added even if a flag is set. showEmpty replaces both the books and the footer with
     * a single empty row.
     */
    override fun buildModels(id: Int, rankings: List<RankBook>) {
        // Cached so the show* methods and setErrorState can call setData again with the same
        // arguments.
        this.rankId = id
        this.rankings = rankings

        // Title clicks report type 29 with the clicked item.
        BookRankingTitleItemModel()
            .useDefaultId()
            .setRankingTitle(mRankTitleBean)
            .setListener { item -> onItemClicked(29, item) }
            .addTo(this)

        if (!showEmpty) {
            // Each row id joins the book id with the ranking id, so the same book in two rankings
            // gets distinct ids. Row listener clicks report type 1 with the row index as value2,
            // and item clicks report type 26.
            rankings.forEachIndexed { index, data ->
                BookRankingNewItemModel()
                    .id("bookRankingNewItem ${data.bookId} $id")
                    .rankBook(data)
                    .realPos(index)
                    .listener { item, position -> onItemClicked(1, item, value2 = position) }
                    .itemClickListener { item -> onItemClicked(26, item) }
                    .visibleChangeListener { bookId, visible, position ->
                        onItemVisibleChangeListener(
                            bookId,
                            visible,
                            position
                        )
                    }
                    .addTo(this)
            }
            if (rankings.isNotEmpty()) {
                if (showLoadMoreEnded) {
                    LoadMoreEndedItemModel().withLoadMoreEndedId().addTo(this)
                } else if (showLoadMoreFailed) {
                    LoadMoreFailedItemModel().idText().addTo(this)
                } else if (showLoadMore) {
                    LoadMoreViewItemModel().defaultId().addTo(this)
                }
            }
        } else {
            RankingEmptyItemModel().useDefaultId().addTo(this)
        }
    }

    /**
     * Unlike setErrorState(Boolean), this also rebuilds when data exists.
     */
    fun setErrorState() {
        errorState = true
        // Before any data there is no list to rebuild with.
        if (rankings == null) return
        setData(rankId, rankings)
    }

    /**
     * Passes the arguments on in the order the host listener expects; does nothing when no
     * listener is set.
     */
    private fun onItemClicked(
        type: Int,
        value: Any? = null,
        source: String? = null,
        value2: Int? = null
    ) {
        epoxyOnItemClickListener?.invoke(type, value, source, value2)
    }

    private fun onItemVisibleChangeListener(
        bookId: String,
        visibility: Boolean,
        position: Int
    ) {
        bookItemVisibleChangeListener?.invoke(bookId, visibility, position)
    }

    fun getBookItemVisibleChangeListener(): ((bookId: String, visible: Boolean, position: Int) -> Unit)? {
        return bookItemVisibleChangeListener
    }

    fun setBookItemVisibleChangeListener(listener: ((bookId: String, visible: Boolean, position: Int) -> Unit)?) {
        this.bookItemVisibleChangeListener = listener
    }

    fun getEpoxyOnItemClickListener(): ((type: Int, value: Any?, source: String?, value2: Int?) -> Unit)? {
        return this.epoxyOnItemClickListener
    }

    fun setEpoxyOnItemClickListener(listener: ((type: Int, value: Any?, source: String?, value2: Int?) -> Unit)?) {
        this.epoxyOnItemClickListener = listener
    }

    fun getErrorState() = errorState

    fun getRankId() = rankId

    fun setRankId(currentRankId: Int) {
        this.rankId = currentRankId
    }

    fun getRankings() = rankings

    /**
     * Stores only; nothing is rebuilt until setData is called.
     */
    fun setRankings(rankings: List<RankBook>?) {
        this.rankings = rankings
    }

    fun getShowEmpty() = showEmpty

    /**
     * Takes effect on the next buildModels.
     */
    fun setShowEmpty(showEmpty: Boolean) {
        this.showEmpty = showEmpty
    }

    companion object {
        const val TAG = "RankingNewController"
    }
}
