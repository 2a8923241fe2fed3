/*
 * Shows the home feed: two view-model streams fill an Epoxy controller through a 12-span grid, and
 * scrolling to the end asks for more recommendations. onViewCreated builds the state helper, the
 * controller, the list and the Rx subscriptions, so the listeners must exist before the streams
 * emit. The recommendation stream resets and ends the load-more listener's flags, so paging stops
 * once the data runs out. Visibility callbacks from the controller feed an analytics view model,
 * and the visibility tracker is attached in onResume and detached in onPause. onDestroyView clears
 * those callbacks and the state helper's layout.
 */
package app.framework.common.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.topfans.ViewClickListener
import app.framework.common.ui.main.MainViewModel
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.HomePageBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import errors.ErrorMessageFormatter
import group.deny.app.util.InputMethodUtil
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import resource.ResourceState
import io.reactivex.android.schedulers.AndroidSchedulers
import statusbar.StatusBarUtil
import com.jakewharton.rxbinding3.view.clicks

class HomeFragment : BaseFragment<HomePageBinding>(), ScreenAutoTracker {
    lateinit var mStateHelper: DefaultStateHelper
    /**
     * Set to 1 while less than 24 * 60 * 60 * 1000 = 86,400,000 ms (one day) have passed since
     * install, otherwise 0. It is computed once on first access and passed to the home view
     * model's factory.
     */
    private val newUser: Int by lazy {
        if (System.currentTimeMillis() < InputMethodUtil.getInstallTime(requireContext()) + 24 * 60 * 60 * 1000) 1 else 0
    }
    val mViewModel: HomeViewModel by lazy {
        ViewModelProvider(this, HomeViewModel.HomeViewModelFactory(newUser)).get(HomeViewModel::class.java)
    }
    private val saViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(this, SensorsAnalyticsViewModel.Factory()).get(SensorsAnalyticsViewModel::class.java)
    }
    /**
     * Scoped to the activity rather than this fragment, so the navigation selection and badge
     * streams are shared with the activity.
     */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), MainViewModel.Factory()).get(MainViewModel::class.java)
    }
    private val requireBinding: HomePageBinding
        get() = binding as HomePageBinding

    val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    lateinit var homeController: HomeController
    /**
     * Clears the tracker's states and forces a fresh check so impressions are reported again for
     * the newly built models. It then unregisters modelBuildListener. It does nothing once the
     * fragment is detached or hidden.
     */
    val runnable by lazy {
        Runnable {
            if (!isDetached && isVisible) {
                epoxyVisibilityTracker.clearVisibilityStates()
                epoxyVisibilityTracker.requestVisibilityCheck()
                homeController.removeModelBuildListener(modelBuildListener)
            }
        }
    }
    var modelBuildListener: HomeBuildFinishedListener? = null
    lateinit var loadMoreListener: HomeLoadMoreScrollListener

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        HomePageBinding.bind(inflater.inflate(R.layout.home_frag, container, false))

    /**
     * The analytics tracker attaches these page properties, together with getScreenUrl, to this
     * screen's events.
     */
    override fun getTrackProperties(): JSONObject = JSONObject().put("\$title", "home")

    override fun getScreenUrl(): String = "home"

    /**
     * Drops every controller callback and the state layout reference so they stop referring to
     * views and fragment members after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mStateHelper.statusLayout = null
        homeController.setOnBookItemVisibleChangeListener(null)
        homeController.setOnBannerVisibleChangeListener(null)
        homeController.setOnBookItemFullVisibleChangeListener(null)
        homeController.setOnEpoxyItemClickedListener(null)
    }

    /**
     * The tracker only watches the list between onResume and onPause, so impressions are not timed
     * while the screen is in the background.
     */
    override fun onPause() {
        super.onPause()
        epoxyVisibilityTracker.detach(requireBinding.homePageList)
    }

    override fun onResume() {
        super.onResume()
        val window = requireActivity().window
        StatusBarUtil.setLightMode(window, false)
        epoxyVisibilityTracker.attach(requireBinding.homePageList)
        // Items already on screen get no new visibility change, so states are reset before the
        // next draw and every visible item reports again.
        requireBinding.root.doOnPreDraw {
            epoxyVisibilityTracker.clearVisibilityStates()
            epoxyVisibilityTracker.requestVisibilityCheck()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStateHelper = DefaultStateHelper(requireBinding.homePageState).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorState(getString(R.string.something_went_wrong), ViewClickListener(this@HomeFragment, 4))
        }
        requireBinding.homePageRefresh.apply {
            setScollUpChild(requireBinding.homePageList)
        }
        // An item counts as partially seen only once at least 75% of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75

        homeController = HomeController("home").apply {
            setOnEpoxyItemClickedListener(HomeItemClickListener(this@HomeFragment))
            setOnBookItemVisibleChangeListener { isVisible, sensorData ->
                saViewModel.startOrCancelBookShowTimer(isVisible, "home", sensorData)
            }
            setOnBookItemFullVisibleChangeListener { recommendId, isVisible, index ->
                saViewModel.startRecommendShowTimer(isVisible, recommendId, "home", index)
            }
            setOnBannerVisibleChangeListener { bannerType, bannerId, bannerPosition, isVisible, eventId, groupId ->
                saViewModel.startBannerShowTimer(bannerType, bannerId, bannerPosition, isVisible, eventId, groupId)
            }
        }

        modelBuildListener = HomeBuildFinishedListener(this@HomeFragment)
        homeController.addModelBuildListener(modelBuildListener)

        // The grid has 12 spans and the controller's spanSizeLookup gives each model its width.
        // For example, a span size of 4 puts three items in a row.
        requireBinding.homePageList.apply {
            itemAnimator = null
            setDelayMsWhenRemovingAdapterOnDetach(1)
            layoutManager = GridLayoutManager(requireContext(), 12).apply {
                spanSizeLookup = homeController.spanSizeLookup
            }
            setAdapter(homeController.adapter)
            addItemDecoration(HomeItemDecoration())
        }

        val layoutManager = requireBinding.homePageList.layoutManager ?: GridLayoutManager(requireContext(), 6)
        // Uses the grid manager set just above; the listener reads it to find how close the list
        // is to its end.
        loadMoreListener = HomeLoadMoreScrollListener(this, layoutManager)
        requireBinding.homePageList.apply {
            addOnScrollListener(loadMoreListener)
        }

        requireBinding.homePageRefresh.setOnRefreshListener(HomeRefreshListener(this))
        // close button hides the rewards entry
        addDisposable {
            requireBinding.homePageRewardsClose.clicks().subscribe {
                requireBinding.homePageRewards.visibility = View.GONE
            }
        }

        /**
         * subscribe home page data
         */
        val homePage = mViewModel.listSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // On Success, null data leaves the screen as it is. An empty list shows the empty
                // state without clearing models the controller already holds.
                when {
                    it.state == ResourceState.Success -> {
                        requireBinding.homePageRefresh.isRefreshing = false
                        it.data?.let { list ->
                            if (list.isEmpty()) {
                                mStateHelper.showEmpty()
                            } else {
                                homeController.setHomePage(list)
                                mStateHelper.showContent()
                            }
                        }
                    }
                    it.state == ResourceState.Loading -> {
                        mStateHelper.showLoading()
                    }
                    it.state is ResourceState.Error -> {
                        requireBinding.homePageRefresh.isRefreshing = false
                        val message =
                            ErrorMessageFormatter.format(requireContext(), it.state.code, it.state.message)
                        // With nothing shown, the error replaces the page so its retry click is
                        // reachable. If content is already loaded, a toast keeps that content
                        // visible.
                        if (homeController.adapter.itemCount == 0) {
                            mStateHelper.setErrorDesc(message)
                            mStateHelper.showError()
                        } else {
                            ToastUtils.show(requireContext(), message)
                        }
                    }
                    else -> {}
                }
            }
            .subscribe()

        /**
         * subscribe recommend data
         */
        val moreRecommends = mViewModel.recommendSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Reset on every emission, whatever the state, so a later scroll can ask for the
                // next page after success, end or failure.
                loadMoreListener.setIsLoadMore(false)
                when {
                    it.state == ResourceState.Success -> {
                        it.data?.let {
                            homeController.addMoreBooks(it)
                        }
                    }
                    it.state == ResourceState.Empty -> {
                        // Empty means no further pages: the listener stops requesting and the
                        // controller shows the end footer.
                        loadMoreListener.setHasMoreData(false)
                        homeController.showLoadMoreEnded()
                    }
                    it.state is ResourceState.Error -> {
                        homeController.showLoadMoreFailed()
                    }
                }
            }
            .subscribe()

        /**
         * observe user notification
         */
        val userNotification = mainViewModel.userBadgeObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { }

        /**
         * click navigation to scroll top
         */
        val clickNavigation = mainViewModel.selectedPositionObservable
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (it) {
                    // Only position 1 acts, by jumping the list back to its first item.
                    1 -> {
                        requireBinding.homePageList.scrollToPosition(0)
                    }
                    else -> {}
                }
            }
            .subscribe()

        // All four stream subscriptions join the fragment's disposables together with the click
        // subscription.
        disposables.addAll(homePage, userNotification, moreRecommends, clickNavigation)
    }

    companion object {
        /** Read by the dispatchers before they run; they hold nothing. */
        const val DEFAULT_INDEX = 0
        const val classInitTrigger = 0
        const val initMarker = 0
    }
}
