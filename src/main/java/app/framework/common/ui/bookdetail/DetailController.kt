package app.framework.common.ui.bookdetail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.bookdetail.epoxy_models.DetailBookIntroItemModel
import app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItemModel
import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentEntrance_
import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentItemModel
import app.framework.common.ui.bookdetail.epoxy_models.DetailCopyRightItemModel
import app.framework.common.ui.bookdetail.epoxy_models.DetailCoverHeaderItemModel
import app.framework.common.ui.bookdetail.epoxy_models.DetailLoadingItemModel
import app.framework.common.ui.bookdetail.epoxy_models.DetailRecommendBookItemModel
import app.framework.common.ui.bookdetail.epoxy_models.DetailSpaceItemModel
import app.framework.common.ui.bookdetail.epoxy_models.DetailTagItemModel
import app.framework.common.ui.bookdetail.epoxy_models.DetailTagsTitleItemModel
import app.framework.common.ui.bookdetail.epoxy_models.DetailTitleItemModel
import app.framework.common.ui.bookdetail.epoxy_models.DetailTopFansItemModel
import app.framework.common.ui.bookdetail.epoxy_models.DetailTopTips_
import app.framework.common.ui.bookdetail.epoxy_models.DetailTopViewPagerItemModel
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.model_helpers.carouselNoSnapBuilder
import app.model.BookDetailScoreInfo
import app.model.BookDetailViewPagerInfo
import app.model.Book
import app.model.NewBook
import app.model.Recommend
import app.model.RewardTopThree
import app.model.SameAuthorBooks
import app.model.Score
import app.model.ScoreInfo
import com.airbnb.epoxy.GroupModel_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.noveldawn.app.R
import app.comment.Comment
import util.convertToInt

class DetailController : EpoxyController() {

    /**
     * Single sink for every click in the list; while it is null, onItemClicked's safe call drops
     * the click.
     */
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    /**
     * Called by onItemFullVisibleChangeListener with a recommendation index as text, the
     * full-visibility flag and a constant 0.
     */
    private var bookItemFullVisibleChangeListener: ((String, Boolean, Int) -> Unit)? = null
    private var bookItemVisibleChangeListener: ((Boolean, ItemSensorData?) -> Unit)? = null

    /**
     * When true, buildModels adds the loading row in place of every book section, but the top
     * pager is still added.
     */
    private var showLoading = false
    /**
     * Gates the whole list: buildModels returns before adding any model while this is null.
     */
    private var book: Book? = null
    /**
     * Mutable so removeCommentAt can drop an entry in place; setComments stores the caller's list
     * reference, so later outside changes to that list show on the next build.
     */
    private var curComments: MutableList<Comment>? = null
    private var recommend: Recommend? = null
    /**
     * Placeholder score so bookDetailScoreInfo can be built before any user score arrives.
     */
    private var userScoreInfo: Score = Score(false, 0, 0L, ScoreInfo(0, 0, 0))
    private var bookDetailScoreInfo: BookDetailScoreInfo = BookDetailScoreInfo(userScoreInfo, 0.0f, 0)
    private var bookExtension: NewBook = NewBook(false, 0L, 0, "0", 0, "0", "0")
    private var showMoreCopyRight = false
    private var commentNum = 0
    private var rewardTopThree: RewardTopThree? = null
    private var sameAuthorBooks: SameAuthorBooks? = null
    private var mTopBooksInfo: BookDetailViewPagerInfo? = null

    /**
     * Runs after requestModelBuild and recreates the full list from the fields; the order of the
     * add calls is the on-screen order.
     */
    override fun buildModels() {
        // With no book, nothing is added at all, not even the top pager, so the list is empty.
        val book = book ?: return
        // Local copy gives a stable smart cast for the null check below.
        val mTopBooksInfo = this.mTopBooksInfo

        // Added ahead of the loading check, so the pager stays visible while the loading row is
        // shown.
        if (mTopBooksInfo != null) {
            val topViewPager = DetailTopViewPagerItemModel()
            topViewPager.withDefaultId()
            topViewPager.bookDetailViewPagerInfo(mTopBooksInfo)
            // Forwards the selected page position and id as a Pair with click type 28.
            topViewPager.listenerSelect({ position, id ->
                onItemClicked(28, Pair(position, id))
            })
            topViewPager.withSpanSizeOverride(defaultSpanSize)
            add(topViewPager)
        }

        if (showLoading) {
            DetailLoadingItemModel().apply {
                withDefaultId()
                setSpanSize(defaultSpanSize)
            }.also {
                add(it)
            }
        } else {
            DetailCoverHeaderItemModel().apply {
                withDefaultId()
                book(book)
                listener {
                    onItemClicked(11)
                }
                setSpanSize(defaultSpanSize)
            }.also { add(it) }

            // True only when isOriginal is 1, userId is positive and the author name is non-empty;
            // for example isOriginal 1 with userId 0 gives false.
            DetailTopTips_(book.isOriginal == 1 && book.userId > 0
                    && book.authorName.isNotEmpty())
                    .apply {
                        useDefaultId()
                        clickListener {
                            onItemClicked(6)
                        }
                        spanSize(defaultSpanSize)
                    }.also {
                        add(it)
                    }

            DetailSpaceItemModel().apply {
                withDefaultId()
                setSpanSize(defaultSpanSize)
            }.also { add(it) }

            DetailBookIntroItemModel().apply {
                useDefaultId()
                book(book)
                listener { }
                spanSize(defaultSpanSize)
            }.also {
                add(it)
            }

            DetailCatalogItemModel()
                    .apply {
                        withDefaultId()
                        book(book)
                        listener {
                            onItemClicked(10)
                        }
                        withSpanSizeOverride(defaultSpanSize)
                    }
                    .also { add(it) }

            if (book.tags.isNotEmpty()) {
                // Tags are comma separated; semicolons are tried as a fallback
                var totalTags = book.tags.split(",")
                // This fallback to semicolons runs only when the text holds no comma.
                if (totalTags.size == 1) {
                    // Example: "a;b" has no comma, so the comma split gives the single element
                    // "a;b" and this split yields "a" and "b"; "a,b;c" keeps the comma split,
                    // giving "a" and "b;c".
                    totalTags = book.tags.split(";")
                }
                // split always returns at least one element, so this holds whenever tags is
                // non-empty.
                if (totalTags.isNotEmpty()) {
                    // Puts the tag title and the tag carousel in one full-width group row with a
                    // fixed id.
                    GroupModel_()
                            .also { models ->
                                models.id("bookDetailTags")
                                models.layout(R.layout.horizontal_linear_group)
                                models.add(DetailTagsTitleItemModel().apply {
                                    setDefaultId()
                                })
                                models.carouselNoSnapBuilder {
                                    id("detailTagsCarousel")
                                    paddingDp(0)
                                    // Each tag becomes one carousel item; its selection forwards
                                    // the selected value with click type 9.
                                    totalTags.forEachIndexed { index, tag ->
                                        DetailTagItemModel()
                                                .also { model ->
                                                    model.title("detailTagItem $tag $index")
                                                    model.subtitle(tag)
                                                    model.onSelected { t ->
                                                        onItemClicked(9, t)
                                                    }
                                                }.also {
                                                    add(it)
                                                }
                                    }
                                }
                                models.spanSizeOverride(defaultSpanSize)
                            }
                            .also { add(it) }
                }
            }

            // Built on every pass but added only once top-fans data has arrived through
            // setTopFans.
            DetailTopFansItemModel()
                    .apply {
                        setDefaultId()
                        rewardTopThree?.let { setReward(it) }
                        setListener {
                            onItemClicked(8)
                        }
                        setSpanSizeOverride(defaultSpanSize)
                    }
                    .also {
                        if (rewardTopThree != null) {
                            add(it)
                        }
                    }

            // The comment section: its entrance, which opens the book's comment list (click type
            // 5), then the comments loaded so far; a comment opens the list too, its like count
            // likes it (click type 2).
            DetailCommentEntrance_().apply {
                // The count is part of the id, so a changed count gives the entrance a new model
                // id.
                id("detailCommentEntrance", commentNum.toLong())
                // Inside apply the bare name is the model's own property, so the controller's
                // count needs the qualified this.
                commentNum = this@DetailController.commentNum
                listener = { onItemClicked(5) }
                spanSizeOverride(defaultSpanSize)
            }.also { add(it) }
            // Each model gets the comment's index in curComments, the same index removeCommentAt
            // takes.
            curComments?.forEachIndexed { index, comment ->
                DetailCommentItemModel(comment, index).apply {
                    listener = { _, _, _ -> onItemClicked(5) }
                    likeListener = { liked, position -> onItemClicked(2, Pair(position, liked)) }
                    spanSizeOverride(defaultSpanSize)
                }.also { add(it) }
            }

            val recommend = this.recommend
            // The title and carousel are both skipped when recommendations are missing or hold no
            // books.
            if (recommend != null && recommend.data.size != 0) {
                DetailTitleItemModel()
                        .apply {
                            setDefaultId()
                            setTitle(recommend.name)
                            setSpanSizeOverride(defaultSpanSize)
                        }.also { add(it) }

                GroupModel_()
                        .also { group ->
                            group.id("recommendList")
                            group.layout(R.layout.nested_scroll_host_group)

                            group.carouselNoSnapBuilder {
                                id("recommendCarouselNoSnap")
                                paddingDp(0)
                                // Spacing example for three books: positions 0, 1, 2 get left
                                // offsets of 24, 14 and 14 converted by convertToInt, and position
                                // 2 also gets right 20; a single book gets both left 24 and right
                                // 20.
                                itemDecoration(object : RecyclerView.ItemDecoration() {
                                    override fun getItemOffsets(
                                        outRect: Rect,
                                        view: View,
                                        parent: RecyclerView,
                                        state: RecyclerView.State
                                    ) {
                                        super.getItemOffsets(outRect, view, parent, state)
                                        val position =
                                            parent.getChildAdapterPosition(view)
                                        if (position == 0) {
                                            outRect.left =
                                                24.convertToInt()
                                        } else {
                                            outRect.left =
                                                14.convertToInt()
                                        }
                                        // Compares against the recommend captured from this build,
                                        // so the last-item check follows the list the carousel was
                                        // built from.
                                        if (position == recommend.data.size - 1) {
                                            outRect.right =
                                                20.convertToInt()
                                        }
                                    }
                                })

                                // Item ids combine book id and index, so a book listed twice still
                                // gets distinct ids.
                                recommend.data.forEachIndexed { index, recommendBook ->
                                    DetailRecommendBookItemModel()
                                            .also { model ->
                                                model.withTextId("detailRecommendBookItem ${recommendBook.id} $index")
                                                model.book(recommendBook)
                                                model.recommend(recommend)
                                                model.realPos(index)
                                                // indexInGroup and indexInPage both equal the
                                                // carousel index, and recommendIndex is fixed at 0.
                                                model.sensorData(
                                                    ItemSensorData(
                                                        bookId = recommendBook.id.toString(),
                                                        indexInGroup = index,
                                                        indexInPage = index,
                                                        recommendIndex = 0,
                                                        recommendId = recommend.id.toString()
                                                    )
                                                )
                                                // Forwards the tapped book's id and the
                                                // recommendation's id as a Pair of strings with
                                                // click type 1, plus the sensor data.
                                                model.listener { recommended, recommend, sensorData ->
                                                    onItemClicked(
                                                        1,
                                                        Pair(
                                                            recommended.id.toString(),
                                                            recommend.id.toString()
                                                        ),
                                                        sensorData = sensorData
                                                    )
                                                }
                                                model.visibleChangeListener { visible, sensorData ->
                                                    onItemVisibleChangeListener(
                                                        visible,
                                                        sensorData
                                                    )
                                                }
                                                // Reports the sensor data's recommendIndex as text;
                                                // for the data set above that is "0" for every book
                                                // in the carousel.
                                                model.fullVisibleChangeListener { visible, sensorData ->
                                                    onItemFullVisibleChangeListener(
                                                        sensorData.recommendIndex.toString(),
                                                        visible
                                                    )
                                                }
                                            }.also {
                                                add(it)
                                            }
                                }
                            }

                            group.spanSizeOverride(defaultSpanSize)

                        }.also { add(it) }
            }

            // Always the last row while not loading.
            DetailCopyRightItemModel()
                    .apply {
                        withDefaultId()
                        book(book)
                        showMore(showMoreCopyRight)
                        // Stores the new expanded flag and rebuilds; without writing it back, the
                        // next build would reset the row.
                        listener {
                            showMoreCopyRight = it
                            requestModelBuild()
                        }
                        // The report action shares click type 6 with the top tips row.
                        listenerReport {
                            onItemClicked(6)
                        }
                        withSpanSizeOverride(defaultSpanSize)
                    }
                    .also { add(it) }
        }
    }

    /**
     * Every model here spans 4, whatever the grid's span count or the position; it is set when the
     * controller is constructed, before any setter can start a build.
     */
    private val defaultSpanSize = EpoxyModel.SpanSizeOverrideCallback { _, _, _ ->
        4
    }

    /**
     * Drops one comment and rebuilds; index must lie within curComments or removeAt throws;
     * nothing happens when the list is null or empty or no book is set.
     */
    fun removeCommentAt(index: Int) {
        curComments?.let { comments ->
            if (comments.isNotEmpty() && book != null) {
                curComments?.removeAt(index)
                requestModelBuild()
            }
        }
    }

    /**
     * Recomputes score info from the book's doubleScore and the current comment count, so a count
     * stored earlier by setComments is kept.
     */
    fun setBook(book: Book) {
        this.book = book
        bookDetailScoreInfo = BookDetailScoreInfo(userScoreInfo, book.doubleScore, commentNum)
        requestModelBuild()
    }

    fun setBookExtension(newBook: NewBook) {
        this.bookExtension = newBook
        requestModelBuild()
    }

    /**
     * Comments and count are stored even with no book; the rebuild and score update wait, and
     * setBook later uses the stored count.
     */
    fun setComments(curComments: MutableList<Comment>?, commentNum: Int) {
        this.curComments = curComments
        this.commentNum = commentNum
        book?.let {
            bookDetailScoreInfo = BookDetailScoreInfo(userScoreInfo, it.doubleScore, commentNum)
            requestModelBuild()
        } ?: return
    }

    /**
     * The elvis return only runs when book is null; the data are kept and appear on the first
     * build after setBook.
     */
    fun setRecommend(recommend: Recommend) {
        this.recommend = recommend
        book?.let {
            requestModelBuild()
        } ?: return
    }

    /**
     * Stored and rebuilt only when a book is set; buildModels adds no row for these books.
     */
    fun setSameAuthorBooks(sameAuthorBooks: SameAuthorBooks) {
        this.sameAuthorBooks = sameAuthorBooks
        book?.let {
            requestModelBuild()
        } ?: return
    }

    /**
     * Without a book the data wait for setBook; with one, the rebuild makes the top fans row
     * appear.
     */
    fun setTopFans(rewardTopThree: RewardTopThree) {
        this.rewardTopThree = rewardTopThree
        book?.let {
            requestModelBuild()
        } ?: return
    }

    /**
     * Unlike the other setters, this discards the score when no book is set.
     */
    fun setUserScoreInfo(scoreInfo: Score) {
        book ?: return

        this.userScoreInfo = scoreInfo
        bookDetailScoreInfo = BookDetailScoreInfo(userScoreInfo, book!!.score, commentNum)
        requestModelBuild()
    }

    /**
     * Always rebuilds; without a book that build still adds nothing.
     */
    fun showLoading(showLoading: Boolean) {
        this.showLoading = showLoading
        requestModelBuild()
    }

    /**
     * Copies every field of the current extension and replaces only the last one, the ticket
     * number, then rebuilds.
     */
    fun updateExtension(ticketNum: String) {
        bookExtension = with(bookExtension) {
            NewBook(
                isNewBook, newBookLimitTime, voteNumber, fuzzyVoteNumber, rewardNum,
                fuzzyRewardNum, ticketNum
            )
        }
        requestModelBuild()
    }

    /**
     * Single dispatch point: clickType tells the listener which row acted, and target carries that
     * row's data, such as a Pair or a selected tag.
     */
    private fun onItemClicked(
        clickType: Int,
        target: Any? = null,
        extra: String? = null,
        sensorData: ItemSensorData? = null
    ) {
        epoxyOnItemClickListener?.onClick(clickType, target, extra, sensorData)
    }

    /**
     * The third argument passed on is always 0.
     */
    private fun onItemFullVisibleChangeListener(id: String, visible: Boolean) {
        bookItemFullVisibleChangeListener?.invoke(id, visible, 0)
    }

    private fun onItemVisibleChangeListener(visible: Boolean, sensorData: ItemSensorData) {
        bookItemVisibleChangeListener?.invoke(visible, sensorData)
    }

    fun hasBookData() = book != null

    /**
     * Pass null to stop full-visibility reports.
     */
    fun setOnBookItemFullVisibleChangeListener(listener: ((String, Boolean, Int) -> Unit)?) {
        bookItemFullVisibleChangeListener = listener
    }

    fun setOnBookItemVisibleChangeListener(listener: ((Boolean, ItemSensorData?) -> Unit)?) {
        bookItemVisibleChangeListener = listener
    }

    /**
     * Pass null to drop all clicks.
     */
    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = listener
    }

    /**
     * Stores the pager data without requesting a build; it appears with the next build that any
     * other setter starts.
     */
    fun setTopBooks(bookDetailViewPagerInfo: BookDetailViewPagerInfo) {
        this.mTopBooksInfo = bookDetailViewPagerInfo
    }

    var bookCommentMoreClick: ((View, Comment, Int) -> Unit)? = null

    companion object {
        const val TAG = "DetailController"

        /** The span sizes of defaultSpanSize (4 columns) and spanSize3, as static lookups for the Java callbacks. */
        @JvmStatic
        fun spanSize(totalSpanCount: Int, position: Int, itemCount: Int) = 4

        /**
         * These static lookups ignore their arguments; this one always returns 3.
         */
        @JvmStatic
        fun spanSizeThree(totalSpanCount: Int, position: Int, itemCount: Int) = 3

        @JvmStatic
        fun spanSizeFour(totalSpanCount: Int, position: Int, itemCount: Int) = 4
    }

    private val spanSize2 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ ->
        1
    }

    private val spanSize3 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ ->
        3
    }


}
