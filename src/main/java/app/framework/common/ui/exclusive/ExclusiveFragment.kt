/*
 * Shows one channel's home page as an Epoxy list in a 12-span grid, with pull-to-refresh, paging
 * at the bottom, and impression tracking for analytics. The channel id and name come from the
 * arguments, feed the view model factory and tag every analytics event. Home data from the view
 * model either fills the controller or, when it is empty, starts a recommendation page request.
 * Recommendation pages are appended through a separate stream that also drives the load-more
 * footer. The visibility tracker is attached only between onResume and onPause, and the
 * controller's listeners are cleared in onDestroyView.
 */
package app.framework.common.ui.exclusive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.CommonUtils
import app.framework.common.ui.comment.dialog.DialogClickDispatcher
import app.framework.common.ui.home.HomeController
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.main.MainViewModel
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.HomePageBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import resource.ResourceState
import statusbar.StatusBarUtil
import errors.ErrorMessageFormatter

class ExclusiveFragment : BaseFragment<HomePageBinding>(), ScreenAutoTracker {

    companion object {
        /** The decompiled Java listeners read the companion through this static field. */
        @JvmField
        val companion = this
        /** A channel page; its id and name are read back from the arguments. */
        fun newInstance(channelId: String, channelName: String) = ExclusiveFragment().apply {
            // These keys must match the ones read by the lazy channelName and channelId
            // properties.
            arguments = Bundle().apply {
                putString("channel_id", channelId)
                putString("channel_name", channelName)
            }
        }
    }

    /**
     * Lazy, so arguments are read on first use; a missing name gives "channel_", and "Romance"
     * gives "channel_Romance".
     */
    val channelName by lazy { "channel_${arguments?.getString("channel_name").orEmpty()}" }
    private val channelId by lazy { arguments?.getString("channel_id").orEmpty() }
    /**
     * Scoped to this fragment, and the factory hands the channel id to the view model.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, ExclusiveViewModel.Factory(channelId)).get(
            ExclusiveViewModel::class.java
        )
    }
    /**
     * Scoped to the activity, so this instance is shared with anything else in it that asks for
     * MainViewModel.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            MainViewModel.Factory()
        ).get(MainViewModel::class.java)
    }
    private val saViewModel by lazy {
        ViewModelProvider(this, SensorsAnalyticsViewModel.Factory())
            .get(SensorsAnalyticsViewModel::class.java)
    }

    /**
     * Assigned in onViewCreated; onDestroyView and requestMoreRecommends depend on that having
     * run.
     */
    internal lateinit var exclusiveController: HomeController
    lateinit var mStateHelper: DefaultStateHelper
    /** The view model, as the Java click dispatchers read it. */
    val viewModel get() = mViewModel
    /**
     * Assigned in onViewCreated and cleared into the not-loading state by every recommendSubject
     * emission.
     */
    lateinit var loadMoreListener: ExclusiveLoadMoreListener
    private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }
    /**
     * Kept so the runnable can unregister the same listener instance it registered.
     */
    private var modelBuildListener: ExclusiveModelBoundListener? = null

    // Refreshes item visibility once the list has been built, then stops listening for builds.
    val runnable by lazy {
        Runnable {
            // If the fragment is detached or hidden, nothing runs and the build listener stays
            // registered for later builds.
            if (!isDetached && isVisible) {
                epoxyVisibilityTracker.clearVisibilityStates()
                epoxyVisibilityTracker.requestVisibilityCheck()
                exclusiveController.removeModelBuildListener(modelBuildListener)
            }
        }
    }

    override fun getScreenUrl(): String {
        return channelName
    }

    /**
     * The key is the literal "$title"; the dollar sign is escaped so Kotlin does not treat it as a
     * template.
     */
    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            put("\$title", channelName)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): HomePageBinding {
        return HomePageBinding.inflate(inflater, parent, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view-bound references, because the helper and controller can outlive the
        // destroyed view.
        mStateHelper.statusLayout = null
        exclusiveController.run {
            setOnBannerVisibleChangeListener(null)
            setOnBookItemFullVisibleChangeListener(null)
            setOnBookItemVisibleChangeListener(null)
            setOnEpoxyItemClickedListener(null)
        }
    }

    override fun onPause() {
        super.onPause()
        // Impressions are counted only while resumed, because the tracker is attached in onResume
        // and detached here.
        epoxyVisibilityTracker.detach(mBinding.homePageList)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setLightMode(requireActivity().window, false)
        epoxyVisibilityTracker.attach(mBinding.homePageList)
        // After the next layout, old visibility states are wiped and re-checked, so items on
        // screen after returning report again.
        OneShotPreDrawListener.add(mBinding.root, Runnable {
            epoxyVisibilityTracker.clearVisibilityStates()
            epoxyVisibilityTracker.requestVisibilityCheck()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.homePageRewards.visibility = View.GONE

        // The helper follows the view lifecycle rather than the fragment's, matching the views it
        // controls.
        mStateHelper = DefaultStateHelper(mBinding.homePageState).apply {
            attachLifecycle(viewLifecycleOwner)

            setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorState(
                getString(R.string.something_went_wrong),
                DialogClickDispatcher(this@ExclusiveFragment, 2)
            )
        }
        mBinding.homePageRefresh.run {
            this.setScollUpChild(mBinding.homePageList)
        }
        // An item counts as partially seen once 75 percent of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75

        // The controller is tagged with channelName, and each visibility callback forwards to a
        // matching timer on saViewModel.
        exclusiveController = HomeController(channelName).apply {
            setOnEpoxyItemClickedListener(ExclusiveClickListener(this@ExclusiveFragment))
            setOnBookItemVisibleChangeListener { isVisible, itemSensorData ->
                saViewModel.startOrCancelBookShowTimer(
                    isVisible,
                    channelName,
                    itemSensorData
                )
            }
            setOnBookItemFullVisibleChangeListener { recommendId, isVisible, itemSensorData ->
                saViewModel.startRecommendShowTimer(
                    isVisible,
                    recommendId,
                    channelName,
                    itemSensorData
                )
            }

            setOnBannerVisibleChangeListener { bannerType, bannerId, bannerPosition, isVisible, eventId, groupId ->
                saViewModel.startBannerShowTimer(
                    bannerType,
                    bannerId,
                    bannerPosition,
                    isVisible,
                    eventId,
                    groupId
                )
            }
        }
        // Registered before the adapter is attached, so the first model build reaches it.
        modelBuildListener = ExclusiveModelBoundListener(this).also {
            exclusiveController.addModelBuildListener(it)
        }
        mBinding.homePageList.run {
            // Disabling the animator stops change animations when models are rebuilt or appended.
            itemAnimator = null

            // Twelve spans let the controller's lookup size each model; a model spanning 4 sits
            // three to a row.
            layoutManager = GridLayoutManager(requireContext(), 12).apply {
                spanSizeLookup = exclusiveController.spanSizeLookup
            }

            adapter = exclusiveController.adapter
            addItemDecoration(ExclusiveItemDecoration())

            // This reads back the 12-span manager assigned just above; the 6-span grid applies
            // only if none were set.
            val layoutManager = mBinding.homePageList.layoutManager ?: GridLayoutManager(
                requireContext(),
                6
            )
            loadMoreListener = ExclusiveLoadMoreListener(this@ExclusiveFragment, layoutManager)
            addOnScrollListener(loadMoreListener)
        }

        mBinding.homePageRefresh.setOnRefreshListener(FragmentRefreshListener(this, 0))

        // All three subscriptions switch to the main thread before touching views or the
        // controller.
        addDisposables(
            (
                mViewModel.homeDataSubject.hide()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())).subscribe(
                { source ->
                    when (val state = source.state) {
                        // A finished load, whatever its data, stops the refresh spinner.
                        ResourceState.Success -> {
                            mBinding.homePageRefresh.setRefreshing(false)

                            // Null data leaves the state helper as it was; non-null data always
                            // shows content.
                            source.data?.run {
                                // An empty home page starts a recommendation request, so the list
                                // still fills through the paging stream.
                                if (this.isEmpty()) {
                                    requestMoreRecommends()
                                } else {
                                    exclusiveController.setHomePage(this)
                                }

                                mStateHelper.showContent()
                            }
                        }
                        ResourceState.Loading -> {
                            mStateHelper.showLoading()
                        }
                        is ResourceState.Error -> {
                            mBinding.homePageRefresh.setRefreshing(false)

                            val text = ErrorMessageFormatter.format(
                                requireContext(),
                                state.code,
                                state.message
                            )
                            // With nothing on screen the error fills the page; otherwise a toast
                            // keeps the existing content visible.
                            if (exclusiveController.adapter.itemCount == 0) {
                                mStateHelper.setErrorDesc(text)
                                mStateHelper.showError()
                            } else {
                                ToastUtils.show(requireContext(), text)
                            }
                        }
                        else -> {
                        }
                    }
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            ),
            (
                mainViewModel.selectedPositionObservable
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())).subscribe(
                { position ->
                    if (position != null) {
                        // throttleFirst lets only the first selection in each 1000 ms window
                        // through, and only position 1 scrolls the list back to the top.
                        if (position == 1) {
                            mBinding.homePageList.scrollToPosition(0)
                        }
                    }
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            ),
            (
                mViewModel.recommendSubject.hide().observeOn(
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                )).subscribe(
                { source ->
                    loadMoreListener.setIsLoadMore(false)

                    when (source.state) {
                        ResourceState.Success -> {
                            source.data?.let { list ->
                                exclusiveController.addMoreBooks(list.list)
                            }
                        }
                        // Empty marks the end: paging stops and the footer shows the ended state.
                        ResourceState.Empty -> {
                            loadMoreListener.setHasMoreData(false)
                            exclusiveController.showLoadMoreEnded()
                        }
                        is ResourceState.Error -> {
                            // On failure only the footer changes; the has-more flag is left as it
                            // was.
                            exclusiveController.showLoadMoreFailed()
                        }
                        else -> {
                        }
                    }
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
        )
    }

    fun requestMoreRecommends() {
        // The loading flag is raised before the request and lowered by the recommendSubject
        // handler.
        loadMoreListener.setIsLoadMore(true)
        exclusiveController.showLoadMore()

        // The request is given the count of extra books the controller already holds.
        mViewModel.requestMoreRecommends(exclusiveController.getMoreBooksSize())
    }

}
