/*
 * Shows one channel's recommendation feed in a 12-span grid driven by a HomeController (Epoxy). It
 * also pages in more books as the user scrolls and turns item clicks into navigation plus
 * analytics. Data flows from ChannelRecommendViewModel: recommendState fills the page through
 * setHomePage, and moreRecommendSubject appends through addMoreBooks. The load-more listener's
 * in-flight flag is shared state: fetchMoreData sets it, and every emission of the more-recommends
 * stream clears it. onViewCreated must set the recycler's layout manager before the lazy listener
 * is first read, because the listener captures whatever manager exists at that moment.
 */
package app.framework.common.ui.home.channel

import app.framework.common.ui.exclusive.FragmentRefreshListener
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.CommonUtils
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.BookDetailCache
import app.framework.common.ui.home.HomeController
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.login.LoginActivity
import app.framework.common.widgets.DefaultStateHelper
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.noveldawn.app.R
import route.ReportSubmitter
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.support.AppHelper
import errors.ErrorMessageFormatter
import app.ui.binding.ListPageBinding
import resource.ResourceState

/**
 * Fragment that binds a ListPageBinding and subscribes to two view-model streams, adding both
 * subscriptions to the base class's disposables.
 */
class ChannelRecommendFragment : BaseFragment<ListPageBinding>() {


    companion object {
        /** The companion, under the name the dispatchers read. */
        @JvmField val companion = this
    }

    /**
     * Scoped to this fragment, so it survives configuration changes; its factory receives
     * mChannelId, which is read lazily from arguments on first use.
     */
    private val mViewModel: ChannelRecommendViewModel by lazy {
        ViewModelProvider(
            this,
            ChannelRecommendViewModel.Factory(mChannelId)
        ).get(
            ChannelRecommendViewModel::class.java
        )
    }

    /**
     * Missing arguments or a missing key give an empty id rather than null.
     */
    private val mChannelId: String by lazy {
        arguments?.getString("channel_id").orEmpty()
    }

    /**
     * Receives the controller's visibility callbacks and runs the show timers, always tagged with
     * the "channel" page.
     */
    private val saViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(
            this,
            SensorsAnalyticsViewModel.Factory()
        ).get(SensorsAnalyticsViewModel::class.java)
    }

    /**
     * Attached to the recycler in onViewCreated with a 75 percent partial-impression threshold.
     */
    private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    /**
     * Public and lazy: the first access builds the controller and registers one click listener and
     * three visibility listeners on it.
     */
    val channelController: HomeController by lazy {
        HomeController("ChannelRecommend").apply {
            setOnEpoxyItemClickedListener(object : EpoxyOnItemClickListener {
                override fun onClick(
                    type: Int,
                    data: Any?,
                    sourceId: String?,
                    sensorData: ItemSensorData?
                ) {
                    // Each click type expects its own data shape; data of another type is skipped
                    // silently, and types other than 0, 1, 7, 8 and 9 do nothing.
                    when (type) {
                        0 ->
                            if (data is String) {
                                // navigate reports whether it handled the link; when it did not,
                                // LoginActivity is opened after the click has been logged.
                                val handled = ReportSubmitter().navigate(
                                    requireContext(),
                                    data,
                                    "channel"
                                )
                                AppHelper.logMoreClick(
                                    data,
                                    "channel"
                                )
                                if (!handled) {
                                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                                }
                            }
                        1 -> {
                            if (data is Pair<*, *>) {
                                // The first element must be a String book id, or this cast throws.
                                val bookId = data.first as String
                                val books = ArrayList<Book>()
                                // The position id comes from the second element: a String is used
                                // as is, a StoreRecommend supplies both its posId and its books,
                                // and anything else gives "0". For example, Pair("42",
                                // StoreRecommend(posId = 5, two books)) gives "5" and two top
                                // books, while Pair("42", "3") gives "3" and no top books.
                                val posId = when (val second = data.second) {
                                    is String -> second
                                    is StoreRecommend -> {
                                        books.addAll(second.books)
                                        second.posId.toString()
                                    }
                                    else -> "0"
                                }
                                // Only the id and vertical cover of each book are kept, with an
                                // empty string when the cover is null.
                                val topBooks = books.map {
                                    BookDetailTopBook(
                                        id = it.id,
                                        vert = it.cover?.vert.orEmpty()
                                    )
                                }
                                // The cache entry is written under posId before the activity
                                // starts, and the same value is passed to the activity as an Int.
                                BookDetailCache.putBook(
                                    posId,
                                    BookDetailViewPagerInfo(
                                        bookId,
                                        topBooks = topBooks
                                    )
                                )
                                // posId must be numeric text, since toInt throws on anything else.
                                BookDetailActivity.start(
                                    requireContext(),
                                    bookId,
                                    "channel",
                                    posId.toInt()
                                )
                                // Missing sensor data logs index 0 for both group and page.
                                AnalyticsHelper.logBookClick(
                                    sensorData?.indexInGroup ?: 0,
                                    sensorData?.indexInPage ?: 0,
                                    posId,
                                    "channel",
                                    bookId
                                )
                            }
                            // Runs for any click of type 1 with a source id, even when data was
                            // not a Pair.
                            if (sourceId != null) {
                                AppHelper.logRecommendClick(
                                    sourceId,
                                    "channel"
                                )
                            }
                        }
                        9 -> {
                            if (data is String) {
                                ReportSubmitter().navigate(requireContext(), data, "channel")
                            }
                            // The tag click is logged even when data is not a String link.
                            BookEventTracker.logTagsClick("channel")
                        }
                        7 -> {
                            if (data is StoreRecommendBanner) {
                                val handled =
                                    ReportSubmitter().navigate(requireContext(), data.appLink, "channel")
                                // Banner clicks go to two trackers, and the second one also
                                // receives the banner's position, event and group ids.
                                BookEventTracker.logBannerClick("channel")
                                AnalyticsHelper.logBannerEvent(
                                    data.id,
                                    data.popPosition,
                                    data.eventId,
                                    data.groupId
                                )
                                if (!handled) {
                                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                                }
                            }
                        }
                        8 -> {
                            if (data != null) {
                                if (data is Pair<*, *>) {
                                    TagBookListActivity.navigateToTagBooks(
                                        requireContext(),
                                        data.first as String,
                                        data.second as String
                                    )
                                }
                                // Logged for any non-null data, including data that was not a Pair
                                // and so opened nothing.
                                BookEventTracker.logChannelListTagClick()
                            }
                        }
                    }
                }
            })
            // The three visibility callbacks only forward to the matching saViewModel timer,
            // passing the callback values unchanged.
            setOnBookItemVisibleChangeListener { visible, sensorData ->
                saViewModel.startOrCancelBookShowTimer(visible, "channel", sensorData)
            }
            setOnBookItemFullVisibleChangeListener { recommendId, visible, itemIndex ->
                saViewModel.startRecommendShowTimer(
                    visible,
                    recommendId,
                    "channel",
                    itemIndex
                )
            }
            setOnBannerVisibleChangeListener { bannerType, bannerId, bannerPosition, visible, eventId, groupId ->
                saViewModel.startBannerShowTimer(
                    bannerType,
                    bannerId,
                    bannerPosition,
                    visible,
                    eventId,
                    groupId
                )
            }
        }
    }

    //region 上拉加载
    private val loadmoreListener by lazy {
        // Reads the recycler's current manager and falls back to a 6-span grid only when none is
        // set; the result depends on when this lazy value is first read.
        val manager = mBinding.recyclerView.layoutManager
            ?: GridLayoutManager(
                requireContext(),
                6
            )
        object : LoadMoreRecyclerViewScrollListener(manager) {
            override fun fetchMoreData() {
                // Marks a request as in flight; the moreRecommendSubject observer clears the mark
                // on every emission.
                setIsLoadMore(true)
                channelController.showLoadMore()
                // The offset sent is the number of extra books the controller already holds.
                mViewModel.requestMoreRecommends(channelController.getMoreBooksSize())
            }
        }
    }

    /**
     * Assigned in onViewCreated, before either observer can touch it.
     */
    lateinit var mStateHelper: DefaultStateHelper

    /**
     * Inflates without a parent, so the container argument is not used.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ListPageBinding.bind(inflater.inflate(R.layout.sub_recommend_fragment, null, false))

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding) {
            mStateHelper =
                DefaultStateHelper(statusLayout).apply {
                    attachLifecycle(
                        viewLifecycleOwner
                    )
                    setEmptyState(
                        R.drawable.img_list_empty_state,
                        getString(R.string.there_is_nothing)
                    )
                    // The error state's action finishes the hosting activity instead of retrying.
                    setErrorState(getString(R.string.something_went_wrong)
                    ) { requireActivity().finish() }
                }

            refreshLayout.setOnRefreshListener(FragmentRefreshListener(this@ChannelRecommendFragment, 1))
            toolbar.setNavigationOnClickListener { requireActivity().finish() }
        }

        // An item counts as partially visible once 75 percent of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(mBinding.recyclerView)
        with(mBinding.recyclerView) {
            // Removing the item animator means list updates are not animated.
            itemAnimator = null
            // Twelve spans total; the controller's spanSizeLookup decides how many each model
            // takes.
            layoutManager = GridLayoutManager(requireContext(), 12).apply {
                spanSizeLookup = channelController.spanSizeLookup
            }
            setAdapter(channelController.adapter)
            addItemDecoration(ChannelItemDecoration())
            // First read of loadmoreListener happens here, after the 12-span manager is set, so
            // the listener captures that manager and not the 6-span fallback.
            addOnScrollListener(loadmoreListener)
        }

        val recommendState = mViewModel.recommendState
        // hide() exposes the subject only as an Observable; events are switched to the main thread
        // before touching views.
        recommendState.hide()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext {
                when (it.state) {
                    ResourceState.Loading -> mStateHelper.showLoading()
                    ResourceState.Success -> {
                        mBinding.apply {
                            toolbar.title = it.data?.title
                        }
                        // When recommends is null the content state is not shown, so the helper
                        // keeps its previous state, though the refresh spinner still stops.
                        it.data?.recommends?.let { rds ->
                            channelController.setHomePage(rds)
                            mStateHelper.showContent()
                        }
                        // The pull-to-refresh spinner is stopped on Success, Empty and Error.
                        mBinding.refreshLayout.isRefreshing = false
                    }
                    // Empty shows the empty state and stops the refresh spinner.
                    ResourceState.Empty -> {
                        mStateHelper.showEmpty()
                        mBinding.refreshLayout.isRefreshing = false
                    }
                    ResourceState.Complete -> {}
                    is ResourceState.Error -> {
                        mBinding.refreshLayout.isRefreshing = false

                        // The earlier match checks only the type, so the state is cast again to
                        // read code and message.
                        val error = it.state as ResourceState.Error
                        // Formats the error code and message into the text shown by the error
                        // state.
                        val errorText = ErrorMessageFormatter.format(
                            requireContext(),
                            error.code,
                            error.message
                        )
                        mStateHelper.setErrorDesc(errorText)
                        mStateHelper.showError()
                    }
                }
            }
            .subscribe()
            .let { disposables.add(it) }

        val moreRecommendState = mViewModel.moreRecommendSubject
        moreRecommendState.hide()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext {
                // Cleared before the branch on state, so even a Loading emission allows the next
                // scroll to trigger another fetch.
                loadmoreListener.setIsLoadMore(false)
                when (it.state) {
                    ResourceState.Loading -> {
                    }
                    ResourceState.Success -> {
                        // Both branches append the page the same way, whatever hasMoreBooks
                        // returns.
                        it.data?.let { data ->
                            if (channelController.hasMoreBooks()) {
                                channelController.addMoreBooks(data)
                            } else {
                                channelController.addMoreBooks(data)
                            }
                        }
                    }
                    ResourceState.Empty -> {
                        // Empty means the end of the list: the listener is told there is no more
                        // data and the controller shows the ended footer.
                        loadmoreListener.setHasMoreData(false)
                        channelController.showLoadMoreEnded()
                    }
                    is ResourceState.Error -> {
                        // The listener's has-more flag is left unchanged on error, so scrolling
                        // can request the same offset again.
                        channelController.showLoadMoreFailed()
                    }
                    else -> {}
                }
            }
            .subscribe()
            .let { disposables.add(it) }
    }

    /** The view model and load-more listener under the names DialogClickDispatcher (kind 7) reads. */
    val viewModel get() = mViewModel
    /**
     * If this is read before onViewCreated sets the layout manager, the lazy listener is built
     * early and keeps the manager present at that time.
     */
    val loadMoreListener get() = loadmoreListener

}
