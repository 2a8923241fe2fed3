/*
 * Shows one recommendation collection as an Epoxy grid, where the view model's result stream
 * drives the toolbar title, the list and the loading, empty and error layouts. HomeController
 * turns item clicks into navigation and item visibility changes into analytics timers. The id
 * arrives through the arguments set by newInstance and reaches the view model factory on first
 * access. Results come through a replaying subject, so a recreated view gets the last result as
 * soon as it subscribes. The grid's span lookup and adapter both come from the one lazily built
 * controller, so they always describe the same models.
 */
package app.framework.common.ui.home.recommend

import app.framework.common.ui.exclusive.FragmentRefreshListener
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.BookDetailCache
import app.framework.common.ui.home.HomeController
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.login.LoginActivity
import app.framework.common.widgets.DefaultStateHelper
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.noveldawn.app.R
import androidx.viewbinding.ViewBinding
import route.ReportSubmitter
import group.deny.app.analytics.AnalyticsHelper
import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import io.reactivex.android.schedulers.AndroidSchedulers
import errors.ErrorMessageFormatter
import app.ui.binding.ListPageBinding
import resource.ResourceState

class SubRecommendFragment : BaseFragment<ListPageBinding>() {
    
    /**
     * Assigned in onViewCreated before the result subscription starts, so the result handler and
     * the error retry can rely on it being set.
     */
    lateinit var mStateHelper: DefaultStateHelper
    
    /**
     * The factory reads mRecommendId only when the view model is first created; later accesses,
     * including after rotation, return the stored instance, whose init has already requested the
     * data.
     */
    private val mViewModel by lazy { ViewModelProvider(this, SubRecommendViewModel.Factory(mRecommendId)).get<SubRecommendViewModel>() }
    
    /**
     * getInt returns 0 when the bundle lacks the key, so -1 results only when arguments is null;
     * newInstance always sets the key.
     */
    private val mRecommendId: Int by lazy {
        arguments?.getInt("recommend_id") ?: -1
    }
    
    /**
     * Receives the controller's visibility callbacks and runs the show timers for books,
     * recommendation rows and banners.
     */
    private val saViewModel by lazy {
        ViewModelProvider(this, SensorsAnalyticsViewModel.Factory()).get<SensorsAnalyticsViewModel>()
    }
    
    /**
     * Created once per fragment but attached to each new RecyclerView in onViewCreated.
     */
    private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }
    
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ListPageBinding {
        return ListPageBinding.inflate(inflater)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listPageBinding = mBinding as ListPageBinding
        
        mStateHelper = DefaultStateHelper(listPageBinding.statusLayout).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            // Retry requests again; the new result comes back through resultSubject into the
            // handler below, not through this callback.
            setErrorState(getString(R.string.something_went_wrong)) {
                mViewModel.requestSubRecommend()
            }
        }
        
        // epoxy item可见检测
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        // With the threshold at 75, an item counts as partially seen once three quarters of it is
        // on screen.
        epoxyVisibilityTracker.attach(listPageBinding.recyclerView)
        
        listPageBinding.recyclerView.run {
            // The grid has 12 columns, as HomeController's spans count them: 12 is a full row, 6 half, 4 a third.
            layoutManager = GridLayoutManager(requireContext(), 12).apply {
                spanSizeLookup = channelController.spanSizeLookup
            }
            // Layout manager and adapter take their spans and models from the same
            // channelController, so the spans match the models it builds.
            adapter = channelController.adapter
            addItemDecoration(RecommendSpacingDecoration())
        }
        
        listPageBinding.refreshLayout.setOnRefreshListener(FragmentRefreshListener(this, 2))
        
        
        listPageBinding.toolbar.setNavigationOnClickListener {
            // 返回
            requireActivity().finish()
        }
        
        // share() lets several subscribers use one upstream subscription, and the BehaviorSubject
        // replays the latest Resource, so a new view shows the last result at once; the
        // subscription joins the fragment's disposables.
        addDisposables(mViewModel.resultSubject.share().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            when (it.state) {
                ResourceState.Success -> {
                    (mBinding as ListPageBinding).let { b ->
                        b.toolbar.title = it.data?.title
                        // A null data leaves the title null, and a null recommends list keeps the
                        // controller's current models.
                        it.data?.let { p ->
                            p.recommends?.let { list ->
                                channelController.setHomePage(list)
                            }
                        }
                        mStateHelper.showContent()
                        // Stops the pull-to-refresh spinner whether the load came from a pull, a
                        // retry or the first request.
                        b.refreshLayout.isRefreshing = false
                    }
                }
                
                ResourceState.Loading -> {
                    mStateHelper.showLoading()
                }
                
                is ResourceState.Error -> {
                    (mBinding as ListPageBinding).refreshLayout.isRefreshing = false
                    // The state's code and message are turned into display text before the error
                    // layout is shown.
                    mStateHelper.setErrorDesc(ErrorMessageFormatter.format(
                        requireContext(), it.state.code, it.state.message))
                    mStateHelper.showError()
                }
                else -> {}
            }
        }.subscribe())
    }
    
    /**
     * Built on first use from onViewCreated; its click listeners call requireContext, which throws
     * if a click arrives while the fragment is detached.
     */
    private val channelController: HomeController by lazy {
        HomeController("SubRecommend").apply {
            // type selects the action and the expected shape of data: 0 and 9 a link string, 1 a
            // title paired with a source, 7 a banner, 8 a pair of strings; any other type or shape
            // is ignored.
            setOnEpoxyItemClickedListener(object : EpoxyOnItemClickListener { override fun onClick(type: Int, data: Any?, extra: String?, itemSensorData: ItemSensorData?) {
                when (type) {
                    0 -> {
                        if (data != null && data is String) {
                            val reportSubmitter = ReportSubmitter()
                            // When navigate returns false the login screen opens instead.
                            if (!reportSubmitter.navigate(requireContext(), data)) {
                                //未登录
                                startActivity(Intent(requireContext(), LoginActivity::class.java))
                            }
                        }
                    }
                    
                    1 -> {
                        if (data != null && data is Pair<*, *>) {
                            val title = data.first as String
                            val bookList = arrayListOf<Book>()
                            // The source becomes both the detail cache key and the recommend id: a
                            // String is used as given, a StoreRecommend gives its posId and
                            // contributes its books, and anything else gives "0".
                            val source = when (data.second) {
                                is String -> {
                                    (data.second as String)
                                }
                                
                                is StoreRecommend -> {
                                    val storeRecommend = data.second as StoreRecommend
                                    bookList.addAll(storeRecommend.books)
                                    storeRecommend.posId.toString()
                                }
                                
                                else -> {
                                    "0"
                                }
                            }
                            
                            // Example: a StoreRecommend with posId 42 and three books caches three
                            // top books under "42" and opens the detail screen with recommendId
                            // 42; a book without a cover gets an empty vert.
                            val books = bookList.map { book ->
                                BookDetailTopBook(
                                    vert = book.cover?.vert ?: "",
                                    id = book.id
                                )
                            }
                            val info = BookDetailViewPagerInfo(
                                title, topBooks = books)
                            // The cache entry is written before the activity starts, under the
                            // same key passed as recommendId.
                            BookDetailCache.putBook(source, info)
                            
                            BookDetailActivity.start(requireContext(), title, recommendId = source.toInt())
                            
                            // Missing sensor data reports both indexes as 0.
                            AnalyticsHelper.trackBookClick(itemSensorData?.indexInGroup ?: 0,
                                itemSensorData?.indexInPage ?: 0,
                                source,
                                "channel",
                                title)
                        }
                    }
                    
                    7 -> {
                        if (data != null && data is StoreRecommendBanner) {
                            val reportSubmitter = ReportSubmitter()
                            // Banners navigate by their appLink, tagged as coming from channel.
                            if (!reportSubmitter.navigate(requireContext(), data.appLink, "channel")) {
                                //未登录
                                startActivity(Intent(requireContext(), LoginActivity::class.java))
                            }
                        }
                    }
                    
                    8 -> {
                        if (data != null && data is Pair<*, *>) {
                            // The pair's first and second strings go, in that order, to the tag
                            // book list.
                            TagBookListActivity.navigateToTagBooks(
                                requireContext(),
                                data.first as String,
                                data.second as String)
                        }
                    }
                    
                    9 -> {
                        if (data != null && data is String) {
                            val reportSubmitter = ReportSubmitter()
                            // Unlike types 0 and 7, a false result here opens no login screen.
                            reportSubmitter.navigate(requireContext(), data, "channel")
                        }
                    }
                }
            } })
            
            // Each book visibility change starts or cancels that book's show timer.
            setOnBookItemVisibleChangeListener { visible, sensorData ->
                saViewModel.startOrCancelBookShowTimer(visible, "channel", sensorData)
            }
            
            // Fires when a recommendation row becomes fully visible or stops being so, passing the
            // row's index in its group.
            setOnBookItemFullVisibleChangeListener { recommendId: String, visible: Boolean, groupRowIndex: Int ->
                saViewModel.startRecommendShowTimer(
                    visible, recommendId, "channel", groupRowIndex)
            }
            
            setOnBannerVisibleChangeListener { bannerType, bannerId, bannerPosition, visible, eventId, groupId ->
                saViewModel.startBannerShowTimer(
                    bannerType, bannerId, bannerPosition,
                    visible, eventId, groupId)
            }
        }
    }

    
    companion object {
    
        /** The companion, under the name the dispatchers read. */
    
        @JvmField val companion = this
        /**
         * The id travels in the arguments bundle so it survives the fragment being recreated from
         * saved state.
         */
        fun newInstance(recommendId: Int): SubRecommendFragment {
            return SubRecommendFragment().apply {
                arguments = bundleOf("recommend_id" to recommendId)
            }
        }
    }

    /** The view model under the name DialogClickDispatcher (kind 10) reads. */
    val viewModel get() = mViewModel
}
