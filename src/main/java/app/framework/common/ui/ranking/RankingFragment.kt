/*
 * Shows a two-pane ranking screen: ranking categories on the left and an Epoxy-built book list on
 * the right, with a highlight popup for picking the category's ranking option. onViewCreated wires
 * the controller, state helpers and listeners, then asks the view model for tabs. rankingTabs
 * feeds setTabData, which picks the selected positions, caches the option list and calls
 * loadData(1). loadData requests books, and rankingListSubject feeds setBookListData. leftPos,
 * rightPos and popLists are shared by loading, clicks and analytics, so a tab's options must be
 * cached in popLists before they are read for its position.
 */
package app.framework.common.ui.ranking

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.main.MainViewModel
import app.framework.common.ui.ranking.adapter.RankingTabAdapter
import app.framework.common.widgets.DefaultStateHelper

import com.airbnb.epoxy.EpoxyVisibilityTracker
import highlight.MarginOffset
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.model.RankBook
import com.elritix.domain.model.RankingSelect
import com.elritix.domain.model.RankingTab
import app.model.RankingTitle

import app.ui.binding.RankingFragmentBinding

import util.DensityUtil as DisplayUtils

import errors.ErrorMessageFormatter

import group.deny.app.analytics.AnalyticsHelper
import resource.Resource as ComponentResource
import resource.ResourceState
import group.deny.highlight.HighlightGuide

import highlight.TipConstraints
import highlight.HighlightTarget as HighlightParameter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions

import org.json.JSONException
import org.json.JSONObject

import java.util.concurrent.TimeUnit

/**
 * ScreenAutoTracker is served by getTrackProperties and getScreenUrl, which both report pageTitle.
 */
class RankingFragment : BaseFragment<RankingFragmentBinding>(), ScreenAutoTracker {
    companion object {
        /** The companion, under the name the dispatchers read. */
        @JvmField val companion = this
    }

    /**
     * Drives stateLayout for the category request; its retry calls setTabRetry, which asks for the
     * tabs again.
     */
    private lateinit var stateHelper: DefaultStateHelper
    /**
     * Drives tabStateLayout for the book request; its retry calls bookRetry, which reloads page 1.
     */
    private lateinit var bookStateHelper: DefaultStateHelper
    /**
     * Assigned in onViewCreated; reading this lateinit before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var controller: RankingController
    /**
     * Created inside the list setup in onViewCreated, so loadData and setBookListData only work
     * after that point.
     */
    private lateinit var loadMoreListener: RankingLoadMoreListener
    /**
     * Registered with the controller in onViewCreated and removed again by runnable.
     */
    private lateinit var modelBuildListener: RankingModelBuildListener
    /**
     * Holds the most recently shown option popup from the type 29 click.
     */
    internal lateinit var popWindow: HighlightGuide

    /**
     * Index of the selected category, used both into rankingTabAdapter's data and as the key into
     * popLists.
     */
    @JvmField internal var leftPos = 0
    /**
     * Index of the selected option inside the current category's list; it goes back to 0 on every
     * tab change and on every new tab data.
     */
    @JvmField internal var rightPos = 0

    /**
     * Resolves to "ranking" only when from_more is true; missing arguments give "main_ranking".
     */
    private val pageTitle by lazy {
        if (arguments?.getBoolean("from_more") == true) "ranking" else "main_ranking"
    }
    val section by lazy { arguments?.getString("section").orEmpty() }
    /**
     * The "type" argument is parsed as an Int, for example "12" gives 12, while a missing or
     * non-numeric value gives -1, which setTabData treats as no preselected ranking.
     */
    private val rankId by lazy { arguments?.getString("type")?.toIntOrNull() ?: -1 }
    /**
     * Bundle.getInt returns 0 for an absent key; onViewCreated shows the app bar only for 1.
     */
    private val source by lazy { arguments?.getInt("source") ?: 0 }

    /**
     * Scoped to this fragment, so it lives as long as the fragment does.
     */
    val viewModel by lazy {
        ViewModelProvider(this, RankingViewModel.Factory())
            .get(RankingViewModel::class.java)
    }

    /**
     * Scoped to the activity, so the jump flags and the selected-position stream are shared with
     * the host.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity(), MainViewModel.Factory())
            .get(MainViewModel::class.java)
    }

    private val sensorsViewModel by lazy {
        ViewModelProvider(this, SensorsAnalyticsViewModel.Factory())
            .get(SensorsAnalyticsViewModel::class.java)
    }

    /**
     * 左侧列表的adapter
     */
    val rankingTabAdapter by lazy { RankingTabAdapter() }

    /**
     * 保存各左侧分类对应的排行榜筛选列表
     */
    private val popLists by lazy { SparseArray<List<RankingSelect>>() }

    /**
     * Attached in onResume and detached in onPause, so impressions are tracked only while the
     * screen is resumed.
     */
    private val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    /**
     * Runs only while the fragment is attached and visible: it clears stored visibility states and
     * asks for a fresh check, so visible items are reported again, then unregisters
     * modelBuildListener from the controller.
     */
    val runnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                if (!isDetached && isVisible) {
                    epoxyVisibilityTracker.clearVisibilityStates()
                    epoxyVisibilityTracker.requestVisibilityCheck()
                    controller.removeModelBuildListener(modelBuildListener)
                }
            }
        }
    }

    /**
     * Inflates ranking_new_frag without attaching it, because the fragment adds the returned root
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): RankingFragmentBinding {
        return RankingFragmentBinding.bind(
            inflater.inflate(
                R.layout.ranking_new_frag,
                group,
                false
            )
        )
    }

    /**
     * Marks a load in progress; page 1 re-enables more data, while later pages show the load-more
     * footer. The flags are set before the empty-tab check, so they change even when no request is
     * sent.
     */
    fun loadData(page: Int) {
        loadMoreListener.setIsLoadMore(true)
        if (page == 1) {
            loadMoreListener.setHasMoreData(true)
        } else {
            controller.showLoadMore()
        }
        if (rankingTabAdapter.getData().isEmpty()) {
            return
        }
        // Falls back to 1 when the tab entry is null, otherwise takes the tab's id; for example
        // leftPos 2 on a tab with rankTypeId 7 requests type 7.
        var rankType = 1
        rankingTabAdapter.getData()[leftPos]?.let {
            rankType = it.getRankTypeId()
        }
        // Stays 0 when popLists has no list for leftPos, that is, when this category has never
        // been cached.
        var typeId = 0
        popLists[leftPos]?.let {
            if (it[rightPos] != null) {
                typeId = it[rightPos].getRankId()
            }
        }
        // 按页码请求排行榜书籍，第一页时重置数据
        viewModel.requestRankingList(rankType, typeId, page)
    }

    /**
     * Returns the accent colour for the selected option and 333333 otherwise; requireContext
     * throws if the fragment is detached.
     */
    fun getTextColor(select: Boolean): Int {
        return when {
            select -> {
                ContextCompat.getColor(requireContext(), R.color.colorAccent)
            }
            else -> {
                ContextCompat.getColor(requireContext(), R.color.color_333333)
            }
        }
    }


    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        // The key is the literal $title, escaped so Kotlin does not treat it as a template.
        return JSONObject()
            .put("\$title", pageTitle)
    }

    override fun onPause() {
        super.onPause()
        // Detaching here pairs with the attach in onResume, so the same list is never tracked
        // twice.
        epoxyVisibilityTracker.detach(mBinding.list)
    }

    override fun onResume() {
        super.onResume()
        epoxyVisibilityTracker.attach(mBinding.list)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        //判断跳转来源，决定是否显示AppBarLayout
        mBinding.appBar.visibility = if (source == 1) View.VISIBLE else View.GONE
        mBinding.toolbar.title = getString(R.string.ranking_title)

        //初始化列表数据业务控制层
        controller = RankingController()
        // 列表点击事件回调
        controller.setEpoxyOnItemClickListener { type, data, _, pos ->
            when (type) {
                // 书籍
                1 -> {
                    // Type 1 carries a RankBook; the cast throws if another object arrives with
                    // that type.
                    data as RankBook
                    BookDetailActivity.start(
                        requireContext(),
                        data.bookId.toString(),
                        "ranking"
                    )
                    // Both position arguments use the click position, 0 when it is null. If
                    // popLists lacks the entry, the nullable chain makes the rank id and data type
                    // the string "null".
                    AnalyticsHelper.trackBookClick(
                        pos ?: 0,
                        pos ?: 0,
                        null,
                        "ranking",
                        (rankingTabAdapter.getData()[leftPos] as RankingTab).getRankTypeId().toString(),
                        data.bookId.toString(),
                        popLists[leftPos]?.get(rightPos)?.getRankId().toString(),
                        popLists[leftPos]?.get(rightPos)?.getDataType().toString()
                    )
                }
                // 标签
                26 ->
                    TagBookListActivity.navigateToTagBooks(
                        requireContext(),
                        data as String,
                        null
                    )
                // 提示气泡
                29 -> {
                    // Type 29 carries the anchor view; any other payload is ignored.
                    if (data is View) {
                        val guide = HighlightGuide(this@RankingFragment)
                        guide.setDefaultBackground()
                        guide.setDismissOnTouch()
                        guide.setHighlightParameter {
                            val parameter = HighlightParameter()
                            parameter.highLightView = data
                            // Lists the options cached for the current category, the same list
                            // loadData reads.
                            val selects: List<RankingSelect> = popLists.get(leftPos)
                            val tipsView = layoutInflater.inflate(R.layout.ranking_pop_select_right, null)
                            val popView: LinearLayout? = tipsView.findViewById(R.id.ranking_pop_view)
                            if (popView != null) {
                                popView.removeAllViews()
                                selects.forEachIndexed { index, select ->
                                    val item = layoutInflater.inflate(
                                        R.layout.ranking_pop_item_tab,
                                        popView,
                                        false
                                    ) as TextView
                                    // 最后一项底部留出更大间距
                                    if (index == selects.size - 1) {
                                        // The last option gets 20dp of bottom padding instead of
                                        // 10; for three options only index 2 gets it.
                                        item.setPadding(0, DisplayUtils.dpToPx(10), 0, DisplayUtils.dpToPx(20))
                                    } else {
                                        item.setPadding(0, DisplayUtils.dpToPx(10), 0, DisplayUtils.dpToPx(10))
                                    }
                                    item.text = select.getRankTitle()
                                    // An option is coloured as selected when its title equals the
                                    // title at rightPos in the category's own option list.
                                    item.setTextColor(
                                        getTextColor(
                                            select.getRankTitle() == (rankingTabAdapter.getData()[leftPos] as RankingTab)
                                                .getRankingSelectList()[rightPos].getRankTitle()
                                        )
                                    )
                                    // Each row shares one listener type that is given the popup
                                    // container, the full option list and this fragment.
                                    item.setOnClickListener(RankingPopClickListener(popView, selects, this@RankingFragment))
                                    popView.addView(item)
                                }
                            }
                            parameter.tipsView = tipsView
                            val constraints = TipConstraints.BelowHighlight + TipConstraints.AlignHighlightEnd
                            // Cleared first so the tip is placed by exactly these two constraints:
                            // below the anchor and aligned to its end.
                            parameter.constraints.clear()
                            parameter.constraints.addAll(constraints)
                            // Pulls the tip 13dp in from the anchor's end edge.
                            parameter.margin = MarginOffset(end = DisplayUtils.dpToPx(13))
                            parameter
                        }
                        // Closing the popup, whether by tapping an option or touching outside,
                        // calls controller.setRightSelect.
                        guide.impl.onDismissCallback = { controller.setRightSelect() }
                        popWindow = guide
                        popWindow.show()
                    }
                }
                // 重新请求数据
                30 ->
                    loadData(1)
            }

        }
        // Starts or cancels the show timer for a book as its visibility changes. impType fills
        // both index fields, and the rank fields fall back to "null" the same way as the click
        // tracking does.
        controller.setBookItemVisibleChangeListener { bookId, visible, impType ->
            sensorsViewModel.startOrCancelBookShowTimer(
                visible,
                "ranking",
                ItemSensorData(
                    bookId = bookId,
                    indexInGroup = impType,
                    indexInPage = impType,
                    rankingType = (rankingTabAdapter.getData()[leftPos] as RankingTab).getRankTypeId()
                        .toString(),
                    rankId = popLists[leftPos]?.get(rightPos)?.getRankId().toString(),
                    rankingScope = popLists[leftPos]?.get(rightPos)?.getDataType().toString()
                )
            )
        }

        modelBuildListener = RankingModelBuildListener(this)
        controller.addModelBuildListener(modelBuildListener)

        // Its error retry calls setTabRetry; attachLifecycle ties the helper to the view lifecycle
        // rather than the fragment's.
        stateHelper = DefaultStateHelper(mBinding.stateLayout).apply {
            setEmptyState(
                R.drawable.img_list_empty_state, getString(R.string.there_is_nothing)
            )
            setErrorState(
                getString(R.string.something_went_wrong)
            ) {
                setTabRetry()
            }
        }
        stateHelper.attachLifecycle(viewLifecycleOwner)

        // Its error retry calls bookRetry, which reloads page 1 of the current selection.
        bookStateHelper = DefaultStateHelper(mBinding.tabStateLayout).apply {
            setEmptyState(
                R.drawable.img_list_empty_state, getString(R.string.there_is_nothing)
            )
            setErrorState(
                getString(R.string.something_went_wrong)
            ) {
                bookRetry()
            }
        }
        bookStateHelper.attachLifecycle(viewLifecycleOwner)

        //设置列表
        mBinding.run {
            //初始化左侧列表的适配器
            tabList.adapter = rankingTabAdapter
            // An item counts as partly seen only once 75 percent of it is visible.
            epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75


            list.run {
                // Turns off item animations on the book list.
                itemAnimator = null
                adapter = this@RankingFragment.controller.adapter
                layoutManager = LinearLayoutManager(requireContext())
                // Built with this fragment and the list's layout manager, then added as a scroll
                // listener so scrolling can ask for further pages.
                loadMoreListener =
                        RankingLoadMoreListener(
                            this@RankingFragment,
                            layoutManager ?: GridLayoutManager(requireContext(), 6)
                        )
                // 滑动监听
                addOnScrollListener(loadMoreListener)
            }

            // Tapping a category, for example moving from 1 to 3, refreshes rows 1 and 3, resets
            // the option to 0 and caches the new options on the first visit. It shows an option
            // title only when there are at least two options, then reloads page 1.
            rankingTabAdapter.setOnItemClickListener { _, _, position ->

                val fromPos = this@RankingFragment.leftPos
                this@RankingFragment.leftPos = position
                this@RankingFragment.rightPos = 0
                rankingTabAdapter.selectedPosition = position

                mBinding.tabList.adapter?.notifyItemChanged(fromPos)
                mBinding.tabList.adapter?.notifyItemChanged(this@RankingFragment.leftPos)
                val rankingTab = rankingTabAdapter.getData()[position] as RankingTab
                val selects = rankingTab.getRankingSelectList()
                if (popLists[position] == null) {
                    popLists.put(position, selects)
                }
                this@RankingFragment.controller.setRightTitleView(
                    RankingTitle(
                        rankingTab.getRankTypeTitle(),
                        if (selects.size > 1) selects[rightPos].getRankTitle() else ""
                    )
                )
                loadData(page = 1)
            }


            // The toolbar's back arrow hands off to the activity's back handling.
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            // 下拉刷新回调
            refreshLayout.setOnRefreshListener { loadData(1) }
        }



        // 左侧分类列表数据加载
        viewModel.requestRankingTabs(section)
        // Tab results are delivered on the main thread to setTabData.
        disposables.add(
            viewModel.rankingTabs.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this::setTabData,
                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
                )
        )

        // Book results are delivered on the main thread to setBookListData.
        disposables.add(
            viewModel.rankingListSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this::setBookListData,
                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
                )
        )

        // Emissions within 1000 ms of the previous accepted one are dropped; a value of 1 scrolls
        // the book list back to the top.
        disposables.add(
            mainViewModel.selectedPositionObservable
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it == 1) {
                        mBinding.list.scrollToPosition(0)
                    }
                }
                .subscribe()
        )


    }

    /**
     * Uses the same title as getTrackProperties.
     */
    override fun getScreenUrl(): String = pageTitle

    /**
     * 框架分类加载失败后重新加载
     */
    private fun setTabRetry() {
        viewModel.requestRankingTabs(section)
    }

    /**
     * 书籍分类失败后重新加载
     */
    private fun bookRetry() {
        loadData(1)
    }

    /**
     * 框架分类信息赋值，刷新列表UI
     */
    private fun setTabData(r: ComponentResource<List<RankingTab>>) {
        r.run {
            // Loading shows the spinner, Empty shows the empty state, Complete does nothing, and
            // Success and Error are handled below.
            when (val state = this.state) {
                ResourceState.Loading -> {
                    // 处理加载状态
                    stateHelper.showLoading()
                }
                ResourceState.Success -> {
                    // 处理成功返回的数据
                    data?.let { tabs ->
                        rankingTabAdapter.setNewData(tabs)
                        // Each successful tab load starts from the first category and option,
                        // unless a jump target matches below.
                        leftPos = 0
                        rightPos = 0
                        // 指定跳转的排行榜：按 rankId 定位左右两侧的选中位置
                        if (mainViewModel.jumpToRanking || rankId != -1) {
                            // Scans every option of every tab and matches either the main view
                            // model's jump id or this screen's rankId. With no break, the last
                            // match wins; for tabs A(x,y) and B(z) with z matching, leftPos ends
                            // up 1 and rightPos 0.
                            var tpos = 0
                            var typeId = 0
                            tabs.forEach { item ->
                                item.getRankingSelectList().forEach { select ->
                                    if (select.getRankId() == mainViewModel.jumpRankId
                                        || select.getRankId() == rankId
                                    ) {
                                        leftPos = tpos
                                        rightPos = typeId
                                    }
                                    typeId++
                                }
                                typeId = 0
                                tpos++
                            }

                            rankingTabAdapter.selectedPosition = leftPos
                            // The jump flags are cleared after one use, while rankId is re-checked
                            // on every successful tab load.
                            mainViewModel.jumpToRanking = false
                            mainViewModel.jumpRankId = 0
                        }
                        if (tabs.isNotEmpty()) {
                            // 设置右侧标题
                            tabs[leftPos].getRankingSelectList().apply {
                                if (popLists[leftPos] == null) {
                                    popLists.put(leftPos, this)
                                }
                                controller.setRightTitleView(
                                    RankingTitle(
                                        tabs[leftPos].getRankTypeTitle(),
                                        when {
                                            // Shows an option title only when there are at least
                                            // two options, the same rule as the tab click.
                                            isNotEmpty() && size > 1 -> {
                                                this[rightPos].getRankTitle()
                                            }
                                            else -> ""
                                        }
                                    )
                                )

                            }
                        }
                        // Shows the content, then loads page 1 so the books follow the positions
                        // chosen above.
                        stateHelper.showContent()
                        loadData(1)
                    }
                }
                ResourceState.Complete -> Unit
                ResourceState.Empty -> {
                    // 空视图
                    stateHelper.showEmpty()
                }
                is ResourceState.Error -> {
                    // 处理错误的情况，例如显示提示信息
                    mBinding.refreshLayout.setRefreshing(false)
                    val info = ErrorMessageFormatter.format(
                        requireContext(),
                        state.code,
                        state.desc
                    )
                    // The error state is shown only while the book list adapter has no items;
                    // otherwise the message appears as a toast over the existing content.
                    when {
                        controller.adapter.itemCount == 0 -> {
                            stateHelper.setErrorDesc(info)
                            stateHelper.showError()
                        }
                        else -> ToastUtils.show(
                            requireContext(), info
                        )

                    }
                }
            }
        }

    }

    /**
     * 排行榜书籍信息赋值，刷新列表
     */
    private fun setBookListData(r: ComponentResource<List<RankBook>>) {
        // Cleared first for every state, so a new page can be requested once any response arrives.
        loadMoreListener.setIsLoadMore(false)
        r.run {
            when (val state = this.state) {
                ResourceState.Loading -> {
                    // 处理加载状态
                    bookStateHelper.showLoading()
                }
                ResourceState.Success -> {
                    // 处理成功返回的数据，例如更新 UI
                    mBinding.refreshLayout.setRefreshing(false)
                    val books = data
                    // Uses the view model's page to tell a fresh load from a later page.
                    if (viewModel.page == 1) {
                        if (books != null) {
                            // A first page resets the footer, hides the empty view, passes the
                            // option's rank id with the books and scrolls to the top.
                            controller.resetLoadMoreState()
                            controller.setShowEmpty(false)
                            var typeId = 0
                            popLists[leftPos]?.let {
                                if (it[rightPos] != null) {
                                    typeId = it[rightPos].getRankId()
                                }
                            }
                            controller.setData(typeId, books)
                            mBinding.list.scrollToPosition(0)
                            bookStateHelper.showContent()
                        }
                    } else {
                        if (books != null) {
                            controller.resetLoadMoreState()
                            var typeId = 0
                            popLists[leftPos]?.let {
                                if (it[rightPos] != null) {
                                    typeId = it[rightPos].getRankId()
                                }
                            }
                            controller.setData(typeId, books)
                        } else {
                            loadMoreListener.setHasMoreData(false)
                        }
                    }
                }
                ResourceState.Complete -> {
                    // 没有更多数据
                    controller.showLoadMoreEnded()
                    loadMoreListener.setHasMoreData(false)
                }
                ResourceState.Empty -> {
                    // 处理成功但无数据的情况
                    mBinding.refreshLayout.setRefreshing(false)
                    controller.resetLoadMoreState()
                    // Empty still calls setData, with an empty list and the empty flag on, so the
                    // controller rebuilds with its empty view.
                    controller.setShowEmpty(true)
                    var typeId = 0
                    popLists[leftPos]?.let {
                        if (it[rightPos] != null) {
                            typeId = it[rightPos].getRankId()
                        }
                    }
                    controller.setData(typeId, emptyList())
                    bookStateHelper.showContent()
                }
                is ResourceState.Error -> {
                    // 处理加载失败的情况，例如显示错误信息或调整UI
                    mBinding.refreshLayout.setRefreshing(false)
                    // A first-page failure shows a toast and the error state; a later page failure
                    // shows the failed footer. Either way paging stops until a reload.
                    when {
                        viewModel.page == 1 -> {
                            val info = ErrorMessageFormatter.format(
                                requireContext(),
                                state.code,
                                state.desc
                            )
                            ToastUtils.show(
                                requireContext(), info
                            )
                            bookStateHelper.showError()
                        }
                        else -> controller.showLoadMoreFailed()
                    }
                    loadMoreListener.setHasMoreData(false)
                }
            }
        }

    }

    /** The book list's controller, under the name the load-more listener reads. */
    val mController get() = controller

    /** The tab adapter, the opened tabs' selection lists and the page load under CommentMultiListener's names. */
    val mRankingTabAdapter get() = rankingTabAdapter
    /**
     * The same SparseArray that loadData and the popup read, exposed under the listener's name.
     */
    val mSelectMap get() = popLists
    fun loadRanking(page: Int) = loadData(page)

    /** The selected tab and option positions, as the tab-click listener reads and resets them. */
    fun getLeftPos() = leftPos
    /**
     * Setters write the positions directly and do not refresh the adapter or reload data.
     */
    fun setLeftPos(position: Int) { leftPos = position }
    fun getRightPos() = rightPos
    fun setRightPos(position: Int) { rightPos = position }
}

/** source 1 shows the app bar; fromMore marks the screen opened from "more" rather than the main tab. */
fun RankingFragment.Companion.newInstance(section: String, type: String, source: Int, fromMore: Boolean) = RankingFragment().apply {
    // These keys match what pageTitle, section, rankId and source read; type is stored as a String
    // and parsed to an Int later.
    arguments = Bundle().apply {
        putString("section", section)
        putString("type", type)
        putInt("source", source)
        putBoolean("from_more", fromMore)
    }
}

/**
 * Private wrappers give the model fields the getter names this file calls.
 */
private fun RankingTab.getRankTypeId() = rankTypeId
private fun RankingTab.getRankTypeTitle() = rankTypeTitle
private fun RankingTab.getRankingSelectList() = rankingSelectList
/**
 * The rank id string is parsed to an Int, so "105" gives 105 and a non-numeric value gives 0, the
 * same as the no-option default used in loadData.
 */
private fun RankingSelect.getRankId() = rankId.toIntOrNull() ?: 0
private fun RankingSelect.getRankTitle() = rankTitle
private fun RankingSelect.getDataType() = type
/**
 * Converts dp to pixels through DensityUtil's toPx.
 */
private fun DisplayUtils.dpToPx(dp: Int) = toPx(dp)
