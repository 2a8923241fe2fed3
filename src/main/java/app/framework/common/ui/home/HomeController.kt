/*
 * Builds the Epoxy model list for a home store page from two inputs: the recommendation sections
 * and a list of extra books appended below them. Callers change state through setHomePage,
 * addMoreBooks, refreshData and the load-more methods. Each of these writes recommendList,
 * moreBooks or the three footer flags and then calls setData, which makes Epoxy run buildModels.
 * buildModels walks the sections in order and picks a layout per section type, keeping a running
 * position count across sections for sensor data; it then appends the extra books and at most one
 * load-more footer. Clicks and visibility changes from models go to the listeners registered
 * through the setters.
 */
package app.framework.common.ui.home

import app.framework.common.ui.bookdetail.ReportHandler
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.model_helpers.carouselNoSnapBuilder
import app.framework.common.ui.home.epoxy_models.carouselPagerSnap
import app.framework.common.ui.home.epoxy_models.BookChannelFreeItemModel
import app.framework.common.ui.home.epoxy_models.BookGridItemModel
import app.framework.common.ui.home.epoxy_models.BookGridSmallItemModel
import app.framework.common.ui.home.epoxy_models.BookListItemModel
import app.framework.common.ui.home.epoxy_models.BookListLiteItemModel
import app.framework.common.ui.home.epoxy_models.BookListSmallItemModel
import app.framework.common.ui.home.epoxy_models.BookRankingSmallItemModel
import app.framework.common.ui.home.epoxy_models.ChannelsItemModel
import app.framework.common.ui.home.epoxy_models.ChannelsWithTitleItemModel
import app.framework.common.ui.home.epoxy_models.HeaderItemModel
import app.framework.common.ui.home.epoxy_models.HomeBannerItemWithoutTextModel
import app.framework.common.ui.home.epoxy_models.HomeSpaceItem_
import app.framework.common.ui.home.epoxy_models.LoadMoreEndedItemModel
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel
import app.framework.common.ui.home.epoxy_models.LoadMoreViewWhiteItemModel
import app.framework.common.ui.home.epoxy_models.NavigatorItemModel
import app.framework.common.ui.home.epoxy_models.TitleItemModel
import app.framework.common.ui.home.epoxy_models.TitleLikeItem_
import app.framework.common.ui.home.epoxy_models.TopTagsItemModel
import app.framework.common.ui.home.epoxy_models.TopicStreamerItemModel
import app.model.Book
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.support.AppHelper
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed2EpoxyController
import widget.SpacingItemDecoration

/**
 * The two typed inputs reach buildModels as the recommendation sections and the extra books. Span
 * sizes used here assume a twelve-column grid, since defaultSpanSize returns 12 for a full row.
 */
class HomeController(private val pageName: String) : Typed2EpoxyController<List<StoreRecommend>, List<Book>>() {
    companion object {
        const val TAG = "HomeController"

        /** One span per item, so a horizontal grid carousel stacks its items one per row. */
        @JvmStatic
        fun singleSpanSizeLookup(totalSpanCount: Int, position: Int, itemCount: Int) = 1

        /** The whole row, Epoxy's own default span size. */
        @JvmStatic
        fun defaultSpanSizeLookup(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount

        /** Four of the grid's twelve columns: three items a row. */
        @JvmStatic
        fun spanSize4Lookup(totalSpanCount: Int, position: Int, itemCount: Int) = 4

        /** Six of the grid's twelve columns: two items a row. */
        @JvmStatic
        fun spanSize6Lookup(totalSpanCount: Int, position: Int, itemCount: Int) = 6
    }

    /**
     * Each of these callbacks is nullable and is invoked with ?., so an event that arrives while
     * no listener is set is silently dropped rather than queued.
     */
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    private var bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    private var bookItemFullVisibleChangeListener: ((String, Boolean, Int) -> Unit)? = null
    private var bannerItemVisibleChangeListener: ((String, String, String, Boolean, String, String) -> Unit)? = null

    /**
     * Only stores the callback. It takes effect for banner events fired after this call, because
     * the models' lambdas read the field when they fire, not when they are built.
     */
    fun setOnBannerVisibleChangeListener(listener: ((String, String, String, Boolean, String, String) -> Unit)?) {
        this.bannerItemVisibleChangeListener = listener
    }

    fun setOnBookItemFullVisibleChangeListener(listener: ((String, Boolean, Int) -> Unit)?) {
        this.bookItemFullVisibleChangeListener = listener
    }

    /**
     * Reads moreBooks directly, so it turns false again after refreshData clears the list.
     */
    fun hasMoreBooks() = moreBooks.isNotEmpty()

    fun getMoreBooksSize() = moreBooks.size

    fun setOnBookItemVisibleChangeListener(listener: ((Boolean, ItemSensorData) -> Unit)?) {
        this.bookItemVisibleChangeListener = listener
    }

    /**
     * Footer flags read at the end of buildModels. If several are true, only one footer is shown,
     * with priority ended, then failed, then loading.
     */
    private var showLoadMore = false
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false

    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = listener
    }

    /**
     * Appends rather than replaces, so repeated pages accumulate in moreBooks. The flags are
     * cleared before the rebuild, so any footer from the previous load disappears in the same
     * pass.
     */
    fun addMoreBooks(books: List<Book>) {
        moreBooks.addAll(books)
        resetLoadMoreState()
        setData(recommendList, moreBooks)
    }

    /**
     * Only raises the loading flag. An ended or failed flag that is still set wins in buildModels,
     * so the loading footer appears only after resetLoadMoreState or a data setter has cleared
     * those flags.
     */
    fun showLoadMore() {
        showLoadMore = true
        setData(recommendList, moreBooks)
    }

    /**
     * Clears the flags without rebuilding. The change becomes visible on the next setData call,
     * which every public mutator here makes.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    /**
     * Leaves the other flags as they are. Ended has the highest priority in buildModels, so it
     * shows even if loading or failed is also set.
     */
    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(recommendList, moreBooks)
    }

    /**
     * Failed beats loading but loses to ended when both are set.
     */
    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(recommendList, moreBooks)
    }

    /**
     * A full row of the twelve-column grid, used for titles, spacers, banners, carousels,
     * list-style books and footers.
     */
    private val defaultSpanSize = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 12 }
    /**
     * Used for type 105/106 books and type 128 streamers. Its span value comes from
     * ReportHandler.INSTANCE_ZERO, not from a lambda in this class.
     */
    private val spanSize6: EpoxyModel.SpanSizeOverrideCallback = ReportHandler.INSTANCE_ZERO
    /**
     * Four of twelve columns, so getModels lays out its grid books three per row.
     */
    private val spanSize4 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 4 }
    /**
     * Three of twelve columns, so the small grid books of types 116 and 124 sit four per row.
     */
    private val spanSize3 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 3 }

    /**
     * Controller-owned copies that the public mutators rebuild from. setData is always handed
     * these same list instances, except in setHomePage, which passes its argument.
     */
    private val recommendList = mutableListOf<StoreRecommend>()
    private val moreBooks = mutableListOf<Book>()

    /**
     * Drops only the appended books and footer state; the recommendation sections stay as they
     * were.
     */
    fun refreshData() {
        moreBooks.clear()
        resetLoadMoreState()
        setData(recommendList, moreBooks)
    }

    /**
     * Copies the sections into recommendList so that later rebuilds from addMoreBooks or the
     * footer methods reuse them. Appended books are kept as they are.
     */
    fun setHomePage(list: List<StoreRecommend>) {
        recommendList.clear()
        recommendList.addAll(list)

        resetLoadMoreState()
        setData(list, moreBooks)
    }

    /**
     * Adds a title and the section's books. The first count books become full-width list items and
     * the rest become three-per-row grid items whose realPos restarts at 0. Returns beginIndex
     * advanced by the number of books. Example: count 2, five books, beginIndex 7 gives list
     * positions 7 and 8, grid positions 9, 10 and 11 with realPos 0, 1, 2, and returns 12. With
     * count 0, every book is a grid item.
     */
    private fun getModels(data: StoreRecommend, count: Int, recommendIndex: Int, beginIndex: Int): Int {
        var bookIndex = beginIndex
        // An empty section adds no title and returns beginIndex unchanged.
        if (data.books.isNotEmpty()) {
            getTitleModel(data, recommendIndex)
            // index is the position within the section; bookIndex + index is the position across
            // all sections counted so far.
            data.books.forEachIndexed { index, book ->
                if (index < count) {
                    add(
                        BookListItemModel()
                            .stringId("bookListItem ${book.id} ${data.posId} $pageName")
                            .book(book)
                            .recommend(data)
                            .sensorData(ItemSensorData(book.id.toString(), index, bookIndex + index, recommendIndex, data.posId.toString()))
                            .realPos(index)
                            .spanSize(defaultSpanSize)
                            .listener { b, r, s, sensorData -> onItemClicked(1, b.id.toString() to r, s, sensorData) }
                            .visibleChangeListener { isVisible, sensorData ->
                                onItemVisibleChangeListener(isVisible, sensorData)
                            }
                            .fullVisibleChangeListener { isFullVisible, sensorData ->
                                onItemFullVisibleChangeListener(sensorData.recommendId.toString(), isFullVisible, sensorData.recommendIndex ?: 0)
                            }
                    )
                } else {
                    // Grid realPos is offset by count so that numbering begins at 0 for the first
                    // grid book.
                    add(
                        BookGridItemModel()
                            .idText("bookGridItem ${book.id}  ${data.posId} $pageName")
                            .book(book)
                            .recommend(data)
                            .sensorData(ItemSensorData(book.id.toString(), index, bookIndex + index, recommendIndex, data.posId.toString()))
                            .realPos(index - count)
                            .spanSizeOverride(spanSize4)
                            .listener { b, r, s, sensorData -> onItemClicked(1, b.id.toString() to r, s, sensorData) }
                            .visibleChangeListener { isVisible, sensorData ->
                                onItemVisibleChangeListener(isVisible, sensorData)
                            }
                            .fullVisibleChangeListener { isFullVisible, sensorData ->
                                onItemFullVisibleChangeListener(sensorData.recommendId.toString(), isFullVisible, sensorData.recommendIndex ?: 0)
                            }
                    )
                }
            }
            // Counted once after the loop, using the full list size. Every book is added, so this
            // equals the number of models added.
            bookIndex += data.books.size
        }

        return bookIndex
    }

    /**
     * Called only for non-empty sections. The id joins type, name and posId, so two sections that
     * share all three would get the same title id.
     */
    private fun getTitleModel(data: StoreRecommend, recommendIndex: Int) {
        add(
            TitleItemModel()
                .stringId("titleItem ${data.type} ${data.name} ${data.posId}")
                .recommend(data)
                .also {
                    // Only the title of the first section gets realPos set, from
                    // AppHelper.convertToInt(16). All other titles keep the model's own default.
                    if (recommendIndex == 0) {
                        it.realPos(AppHelper.convertToInt(16))
                    }
                }
                .textListener { onItemClicked(0, it) }
                .spanSizeOverride(defaultSpanSize)
        )
    }

    /**
     * Single exit point for clicks. The type code tells the listener which model sent the event: 0
     * title, 1 book, 3 navigator, 6 streamer, 7 banner, 8 book tag, 9 top tag, 10 channel.
     */
    private fun onItemClicked(type: Int, data: Any? = null, s: String? = null, sensorData: ItemSensorData? = null) {
        epoxyOnItemClickListener?.onClick(type, data, s, sensorData)
    }

    /**
     * Forwards the section id and index taken from the item's sensor data. It is not the book's
     * own id.
     */
    private fun onItemFullVisibleChangeListener(itemId: String, isFullVisible: Boolean, index: Int) {
        bookItemFullVisibleChangeListener?.invoke(itemId, isFullVisible, index)
    }

    private fun onItemVisibleChangeListener(isVisible: Boolean, sensorData: ItemSensorData) {
        bookItemVisibleChangeListener?.invoke(isVisible, sensorData)
    }

    /**
     * Banner visibility from types 109 and 128 always passes "2" as the first argument.
     */
    private fun onBannerVisibleChangeListener(type: String, storeId: String, popPosition: String, isVisible: Boolean, eventId: String, groupId: String) {
        bannerItemVisibleChangeListener?.invoke(type, storeId, popPosition, isVisible, eventId, groupId)
    }

    /**
     * Runs on every setData. Each branch adds the models for one section type and advances
     * bookIndex. A common spacer then follows each section, unless the branch leaves the iteration
     * early with return@forEachIndexed.
     */
    override fun buildModels(data: List<StoreRecommend>?, books: List<Book>) {
        // Running count of items across sections, including navigations, banners, channels and
        // tags, not only books. Example: a navigator with 4 entries followed by a type 102 section
        // with 3 books gives those books sensor positions 4, 5 and 6 and leaves bookIndex at 7.
        var bookIndex = 0
        // A null section list skips straight to the extra books and footer.
        data?.forEachIndexed { index, it ->
            when (it.type) {
                // One navigator row built from the whole navigations list. Each entry counts
                // toward bookIndex even though only one model is added.
                137 -> {
                    if (it.navigations.isNotEmpty()) {
                        add(
                            NavigatorItemModel()
                                .navigationItem()
                                .storeNavigation(it.navigations)
                                .listener { action -> onItemClicked(3, action.action) }
                                .spanSize(defaultSpanSize)
                        )
                        bookIndex += it.navigations.size
                    }
                }
                // Every book in the section is a lite list item placed with spanSize6.
                105, 106 -> {
                    if (it.books.isNotEmpty()) {
                        getTitleModel(it, index)
                        it.books.forEachIndexed { i, book ->
                            add(
                                BookListLiteItemModel()
                                    .idText("bookListLiteItem ${book.id} ${it.posId} ${it.type} $pageName")
                                    .book(book)
                                    .recommend(it)
                                    .sensorData(ItemSensorData(book.id.toString(), i, bookIndex + i, index, it.posId.toString()))
                                    .realPos(i)
                                    .spanSize(spanSize6)
                                    .listener { b, r, s, sensorData -> onItemClicked(1, b.id.toString() to r, s, sensorData) }
                                    .visibleChangeListener { isVisible, sensorData ->
                                        onItemVisibleChangeListener(isVisible, sensorData)
                                    }
                                    .fullVisibleChangeListener { isFullVisible, sensorData ->
                                        onItemFullVisibleChangeListener(sensorData.recommendId.toString(), isFullVisible, sensorData.recommendIndex ?: 0)
                                    }
                            )
                        }
                        bookIndex += it.books.size
                    }
                }
                // All books go into the three-per-row grid, with no list items first. The same
                // path handles unknown types in the else branch.
                101, 113, 114 -> {
                    bookIndex = getModels(it, 0, index, bookIndex)
                }
                // A horizontal carousel without snapping, placed under a title. If the section is
                // empty, the title, carousel and trailing spacer are all skipped.
                130 -> {
                    if (it.books.isNotEmpty()) {
                        getTitleModel(it, index)
                        // Inside this builder, add puts models into the carousel, not into the
                        // controller. it still refers to the section, because the forEach below
                        // names its parameter book.
                        carouselNoSnapBuilder {
                            id("carouselNoSnapBuilder ${it.type} ${it.name} ${it.posId}")
                            paddingDp(0)
                            itemDecoration(
                                SpacingItemDecoration(
                                    SpacingItemDecoration.SpacingParams().apply {
                                        edgeLeft = 20
                                        edgeRight = 20
                                        edgeTop = 12
                                        edgeBottom = 0
                                        spacingHorizontal = 12
                                        spacingVertical = 0
                                    }
                                )
                            )
                            // Counts books within the carousel, so the sensor position is
                            // bookIndex plus this counter, as the other branches do with their
                            // loop index.
                            var innerBookIndex = 0
                            it.books.forEach { book ->
                                add(
                                    BookChannelFreeItemModel()
                                        .idText("bookRankingItem ${it.type} ${book.id} ${it.posId}")
                                        .book(book)
                                        .recommend(it)
                                        .sensorData(ItemSensorData(book.id.toString(), innerBookIndex, bookIndex + innerBookIndex, index, it.posId.toString()))
                                        .listener { b, r, s, sensorData -> onItemClicked(1, b.id.toString() to r, s, sensorData) }
                                        .visibleChangeListener { isVisible, sensorData ->
                                            onItemVisibleChangeListener(isVisible, sensorData)
                                        }
                                        .fullVisibleChangeListener { isFullVisible, sensorData ->
                                            onItemFullVisibleChangeListener(sensorData.recommendId.toString(), isFullVisible, sensorData.recommendIndex ?: 0)
                                        }
                                )
                                innerBookIndex++
                            }
                            spanSizeOverride(defaultSpanSize)
                        }
                        bookIndex += it.books.size
                    } else {
                        // empty sections get no trailing spacer
                        return@forEachIndexed
                    }
                }
                // The first book is a full-width small list item and the rest are four-per-row
                // small grid items. The grid's realPos is shifted down by one, so the second book
                // gets 0.
                116 -> {
                    if (it.books.isNotEmpty()) {
                        getTitleModel(it, index)
                        it.books.forEachIndexed { i, book ->
                            // the first book is shown as a list item, the rest as a grid
                            if (i < 1) {
                                add(
                                    BookListSmallItemModel()
                                        .idText("bookListSmallItem ${book.id} ${it.posId} ${it.type} $pageName")
                                        .book(book)
                                        .recommend(it)
                                        .sensorData(ItemSensorData(book.id.toString(), i, bookIndex + i, index, it.posId.toString()))
                                        .realPos(i)
                                        .spanSizeOverride(defaultSpanSize)
                                        .listener { b, r, s, sensorData -> onItemClicked(1, b.id.toString() to r, s, sensorData) }
                                        .visibleChangeListener { isVisible, sensorData ->
                                            onItemVisibleChangeListener(isVisible, sensorData)
                                        }
                                        .fullVisibleChangeListener { isFullVisible, sensorData ->
                                            onItemFullVisibleChangeListener(sensorData.recommendId.toString(), isFullVisible, sensorData.recommendIndex ?: 0)
                                        }
                                )
                            } else {
                                add(
                                    BookGridSmallItemModel()
                                        .idSequence("bookGridSmallItem ${book.id} ${it.posId} ${it.type} $pageName")
                                        .book(book)
                                        .recommend(it)
                                        .sensorData(ItemSensorData(book.id.toString(), i, bookIndex + i, index, it.posId.toString()))
                                        .realPos(i - 1)
                                        .spanSizeOverrideCallback(spanSize3)
                                        .listener { b, r, s, sensorData -> onItemClicked(1, b.id.toString() to r, s, sensorData) }
                                        .visibleChangeListener { isVisible, sensorData ->
                                            onItemVisibleChangeListener(isVisible, sensorData)
                                        }
                                        .fullVisibleChangeListener { isFullVisible, sensorData ->
                                            onItemFullVisibleChangeListener(sensorData.recommendId.toString(), isFullVisible, sensorData.recommendIndex ?: 0)
                                        }
                                )
                            }
                        }
                        bookIndex += it.books.size
                    } else {
                        // An empty section adds neither a title nor the trailing spacer.
                        return@forEachIndexed
                    }
                }
                // Like type 116 but with no leading list item. Every book is a small grid item
                // with realPos equal to its index.
                124 -> {
                    if (it.books.isNotEmpty()) {
                        getTitleModel(it, index)
                        it.books.forEachIndexed { i, book ->
                            add(
                                BookGridSmallItemModel()
                                    .idSequence("bookGridSmallItem ${book.id} ${it.posId} ${it.type} $pageName")
                                    .book(book)
                                    .recommend(it)
                                    .sensorData(ItemSensorData(book.id.toString(), i, bookIndex + i, index, it.posId.toString()))
                                    .realPos(i)
                                    .spanSizeOverrideCallback(spanSize3)
                                    .listener { b, r, s, sensorData -> onItemClicked(1, b.id.toString() to r, s, sensorData) }
                                    .visibleChangeListener { isVisible, sensorData ->
                                        onItemVisibleChangeListener(isVisible, sensorData)
                                    }
                                    .fullVisibleChangeListener { isFullVisible, sensorData ->
                                        onItemFullVisibleChangeListener(sensorData.recommendId.toString(), isFullVisible, sensorData.recommendIndex ?: 0)
                                    }
                            )
                        }
                        bookIndex += it.books.size
                    } else {
                        return@forEachIndexed
                    }
                }
                // Two list items, then the grid.
                123 -> {
                    bookIndex = getModels(it, 2, index, bookIndex)
                }
                // One list item, then the grid.
                103 -> {
                    bookIndex = getModels(it, 1, index, bookIndex)
                }
                // Every book is a full-width list item. Unlike getModels, the id here also
                // includes the section type.
                102 -> {
                    if (it.books.isNotEmpty()) {
                        getTitleModel(it, index)
                        it.books.forEachIndexed { i, book ->
                            add(
                                BookListItemModel()
                                    .stringId("bookListItem ${book.id} ${it.posId} ${it.type} $pageName")
                                    .book(book)
                                    .recommend(it)
                                    .sensorData(ItemSensorData(book.id.toString(), i, bookIndex + i, index, it.posId.toString()))
                                    .realPos(i)
                                    .spanSize(defaultSpanSize)
                                    .listener { b, r, s, sensorData -> onItemClicked(1, b.id.toString() to r, s, sensorData) }
                                    .visibleChangeListener { isVisible, sensorData ->
                                        onItemVisibleChangeListener(isVisible, sensorData)
                                    }
                                    .fullVisibleChangeListener { isFullVisible, sensorData ->
                                        onItemFullVisibleChangeListener(sensorData.recommendId.toString(), isFullVisible, sensorData.recommendIndex ?: 0)
                                    }
                            )
                        }
                        bookIndex += it.books.size
                    }
                }
                // A single banner carousel model carries the whole banners list. The count still
                // advances bookIndex by the number of banners.
                109 -> {
                    if (it.banners.isNotEmpty()) {
                        // When banners form the first section, an extra spacer is added above
                        // them. Its key includes posId and type, so it does not clash with the
                        // per-index spacer below.
                        if (index == 0) {
                            add(HomeSpaceItem_().withKey("homeSpaceItem ${it.posId} ${it.type} $pageName").withSpanSize(defaultSpanSize))
                        }
                        add(
                            HomeBannerItemWithoutTextModel()
                                .idFromText("homeBannerItem ${it.posId} ${it.type} $pageName")
                                .banners(it.banners)
                                .clickListener { _, banner -> onItemClicked(7, banner) }
                                .visibleChangeListener { banner, _, isVisible -> onBannerVisibleChangeListener("2", banner.id, banner.popPosition, isVisible, banner.eventId, banner.groupId) }
                                .spanSizeOverride(defaultSpanSize)
                        )
                        bookIndex += it.banners.size
                    } else {
                        return@forEachIndexed
                    }
                }
                // One streamer model per banner, placed with spanSize6. The id includes the banner
                // index i, so each one is distinct within the section.
                128 -> {
                    if (it.banners.isNotEmpty()) {
                        it.banners.forEachIndexed { i, storeBanner ->
                            add(
                                TopicStreamerItemModel()
                                    .idText("topicStreamerItem ${it.type} ${it.name} ${it.posId} $i $pageName")
                                    .posId(it.posId.toString())
                                    .realPos(i)
                                    .listener { posId, banner ->
                                        onItemClicked(6, StoreRecommendBanner(posId, banner.dataType, banner.title, banner.desc, banner.appLink, banner.img, banner.popPosition, banner.eventId, banner.groupId))
                                    }
                                    .recommendBanner(storeBanner)
                                    .withSpanSize(spanSize6)
                                    .apply {
                                        visibleChangeListener { isVisible, banner ->
                                            onBannerVisibleChangeListener("2", banner.id, banner.popPosition, isVisible, banner.eventId, banner.groupId)
                                        }
                                    }
                            )
                        }
                        // An empty type 128 section adds nothing but still gets the trailing
                        // spacer.
                        bookIndex += it.banners.size
                    }
                }
                // Ranking books are built first as a standalone list and then passed in one step
                // to a pager-snapping carousel. They are not added to the controller one by one.
                135 -> {
                    if (it.books.isNotEmpty()) {
                        getTitleModel(it, index)
                        // The model id uses the section index, not posId, together with type and
                        // book id.
                        val innerModels = it.books.mapIndexed { innerIndex, book ->
                            BookRankingSmallItemModel()
                                .withIdText("BookRankingSmallItemModel ${it.type} $index ${book.id}")
                                .book(book)
                                .recommend(it)
                                .realPos(innerIndex)
                                .sensorData(ItemSensorData(book.id.toString(), innerIndex, bookIndex + innerIndex, index, it.posId.toString()))
                                .listener { b, r, sensorData -> onItemClicked(1, b.id.toString() to r, sensorData = sensorData) }
                                .visibleChangeListener { isVisible, sensorData ->
                                    onItemVisibleChangeListener(isVisible, sensorData)
                                }
                                .fullVisibleChangeListener { isFullVisible, sensorData ->
                                    onItemFullVisibleChangeListener(sensorData.recommendId.toString(), isFullVisible, sensorData.recommendIndex ?: 0)
                                }
                                .withSpanSize()
                        }
                        carouselPagerSnap {
                            id("carouselPagerSnap ${it.type} ${it.name} ${it.posId}")
                            useDefaultPadding()
                            itemDecoration(
                                SpacingItemDecoration(
                                    SpacingItemDecoration.SpacingParams().apply {
                                        edgeLeft = 20
                                        edgeRight = 20
                                        edgeTop = 12
                                        edgeBottom = 0
                                        spacingHorizontal = 20
                                        spacingVertical = 16
                                    }
                                )
                            )
                            // The carousel takes ownership of innerModels, so these models never
                            // go through the controller's add.
                            values(innerModels)
                            overrideSpanSize(defaultSpanSize)
                        }
                        bookIndex += it.books.size
                    } else {
                        return@forEachIndexed
                    }
                }
                // The model reads its content from the whole section. bookIndex advances by the
                // banner count.
                136 -> {
                    if (it.banners.isNotEmpty()) {
                        add(
                            ChannelsWithTitleItemModel()
                                .idText("channelsWithTitleItem ${it.posId} ${it.type} $pageName")
                                .recommend(it)
                                .listener { channel, color -> onItemClicked(10, channel to color) }
                                .overrideSpanSize(defaultSpanSize)
                        )
                        bookIndex += it.banners.size
                    }
                }
                // Same layout as type 136 but without a title model, and it checks and counts
                // channels instead of banners.
                134 -> {
                    if (it.channels.isNotEmpty()) {
                        add(
                            ChannelsItemModel()
                                .idText("channelsItem ${it.posId} ${it.type} $pageName")
                                .recommend(it)
                                .listener { channel, color -> onItemClicked(10, channel to color) }
                                .overrideSpanSize(defaultSpanSize)
                        )
                        bookIndex += it.channels.size
                    }
                }
                // One title plus a single model for all top tags. Each tag counts toward
                // bookIndex.
                133 -> {
                    if (it.topTags.isNotEmpty()) {
                        getTitleModel(it, index)
                        add(
                            TopTagsItemModel().idText("topTagsItem ${it.type} ${it.name} ${it.posId} $pageName")
                                .recommend(it)
                                .listener { id ->
                                    onItemClicked(9, id)
                                }
                                .spanSize(defaultSpanSize)
                        )
                        bookIndex += it.topTags.size
                    }
                }
                else -> {
                    // Unknown types fall back to the all-grid layout, so a new type still renders
                    // its books.
                    bookIndex = getModels(it, 0, index, bookIndex)
                }
            }
            // The key is only the section index, so it stays stable when section content changes.
            // Branches whose content was empty but which did not return early still add this
            // spacer.
            add(
                HomeSpaceItem_().withKey("homeSpaceItem $index").withSpanSize(defaultSpanSize)
            )
        }

        // The extra books start with one full-width header model and then one model per book.
        // Their sensor positions continue from the last section's bookIndex.
        if (books.isNotEmpty()) {
            add(
                TitleLikeItem_().withMoreBooksId().withSpanSize(defaultSpanSize)
            )
            // Each book's sensor data uses the book index for both the in-section and the section
            // index, with the fixed section id "10000". The click passes "0" and "guess" where
            // section books pass their recommend data.
            books.forEachIndexed { index, it ->
                add(
                    HeaderItemModel()
                        .withId("bookLikeItem ${it.id} $pageName")
                        .book(it)
                        .sensorData(ItemSensorData(it.id.toString(), index, bookIndex + index, index, "10000"))
                        .tagListener { b, id ->
                            onItemClicked(8, b to id)
                        }
                        .listener { b, sensorData -> onItemClicked(1, b.id.toString() to "0", "guess", sensorData) }
                        .visibleChangeListener { isVisible, sensorData -> onItemVisibleChangeListener(isVisible, sensorData) }
                        .withSpanSizeOverride(defaultSpanSize)
                )
            }
            // At most one footer is added, checked in the order ended, failed, loading. The
            // returns end the build once a footer is placed.
            if (showLoadMoreEnded) {
                add(LoadMoreEndedItemModel().withLoadMoreEndedId().withSpanSizeOverride(defaultSpanSize))
                return
            }
            if (showLoadMoreFailed) {
                add(LoadMoreFailedItemModel().idText().withSpanSizeOverride(defaultSpanSize))
                return
            }
            if (showLoadMore) {
                add(LoadMoreViewWhiteItemModel().withLoadMoreId().withSpanSizeOverride(defaultSpanSize))
            }
        } else if (showLoadMoreEnded) {
            // With no extra books there is no header, but a footer can still show under the
            // sections, with the same priority order.
            add(LoadMoreEndedItemModel().withLoadMoreEndedId().withSpanSizeOverride(defaultSpanSize))
        } else if (showLoadMoreFailed) {
            add(LoadMoreFailedItemModel().idText().withSpanSizeOverride(defaultSpanSize))
        } else if (showLoadMore) {
            add(LoadMoreViewWhiteItemModel().withLoadMoreId().withSpanSizeOverride(defaultSpanSize))
        }
    }
}
