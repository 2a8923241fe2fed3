/*
 * Shows the genre page: a horizontal strip of group tabs from GenreTopController above a
 * two-column grid from GenreController. The view model's genres stream feeds both controllers and
 * moves the DefaultStateHelper between loading, empty, content and error. Pull-to-refresh and the
 * error retry both call requestGenreList again. Tapping a tab selects it, clears syncWithList and
 * scrolls the grid to that group's title through the controller's topMap. Tapping a grid item
 * opens GenreMoreActivity and logs analytics events.
 */
package app.framework.common.ui.genre

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.BaseFragment
import app.framework.common.ui.genre.more.GenreMoreActivity
import app.framework.common.ui.search.SearchActivity
import app.framework.common.widgets.DefaultStateHelper
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import app.model.NewGenreList
import io.reactivex.internal.functions.Functions
import io.reactivex.android.schedulers.AndroidSchedulers
import app.support.AppHelper
import org.json.JSONObject
import errors.ErrorMessageFormatter
import app.ui.binding.GenrePageBinding
import resource.Resource
import resource.ResourceState
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes

class GenreFragment : BaseFragment<GenrePageBinding>(), ScreenAutoTracker {


    private val mViewModel by lazy {
        ViewModelProvider(this, GenreViewModel.Factory()).get(GenreViewModel::class.java)
    }

    /*** -------------------------setUp
     */
    val controller by lazy {
        GenreController().apply {
            setOnGenreItemClickedListener {

                // Opens the group's page with its name and its id as a string, then reports the
                // click to three analytics sinks.
                GenreMoreActivity.start(requireContext(), it.group_name, it.group_id.toString())
                BookEventTracker.mFbLogger.logEvent("genres_click")
                BookEventTracker.mAnalytics.genresClick()
                AnalyticsHelper.sensorsDataTrack(it.group_id.toString())
            }
        }
    }
    val topController by lazy {
        GenreTopController().apply {
            setOnGenreItemClickedListener {
                // Highlights the tapped tab first, then marks the coming scroll as tab-driven. A
                // group missing from topMap scrolls to position 0.
                setSelect(it)
                syncWithList = false
                scrollToPosition(this@GenreFragment, mBinding.genrePageList, controller.topMap[it] ?: 0)
            }

        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GenrePageBinding {
        return GenrePageBinding.inflate(inflater, container, false)
    }
    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            // The key is the literal "$title"; the backslash only stops Kotlin string templating.
            put("\$title", "genres")
        }
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.genreTopList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,false)
            adapter = topController.adapter
        }
        mBinding.genrePageList.apply {
            // Two spans match the controller's overrides: titles take 2 and items take 1. The
            // controller's lookup is what applies those overrides.
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = controller.spanSizeLookup
            }
            adapter = controller.adapter
            addItemDecoration(GenreItemDecoration())
            addOnScrollListener(GenreScrollListener(this@GenreFragment))
        }

        // mStateHelper is assigned here, before the genres subscription below uses it.
        mStateHelper = DefaultStateHelper(mBinding.genreState).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyState(R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing))
            setErrorState(getString(R.string.something_went_wrong)) {
                mViewModel.requestGenreList()
            }
        }

        (mBinding.genrePageRefresh.refreshes()).subscribe( {
            // The refreshed data comes back through the genres stream, whose handler stops the
            // spinner.
            mViewModel.requestGenreList()
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        disposables.add(AppHelper.clicks(mBinding.imgMainSearch).subscribe({
            SearchActivity.start(requireContext())
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))


        val genres = mViewModel.genres
        // Every emission, whatever its state, stops the refresh spinner first. On success, a null
        // payload shows the empty state. Otherwise the tab strip gets only the group list and the
        // grid gets the whole NewGenreList.
        val productList = (genres.hide().observeOn(AndroidSchedulers.mainThread())).subscribe( { resource: Resource<NewGenreList> ->
            mBinding.genrePageRefresh.setRefreshing(false)
            when (resource.state) {
                ResourceState.Loading -> mStateHelper.showLoading()
                ResourceState.Success -> {
                    if (resource.data == null) {
                        mStateHelper.showEmpty()
                    } else {
                        topController.setData(resource.data.list)
                        controller.setData(resource.data)
                        mStateHelper.showContent()
                    }
                }
                is ResourceState.Error -> {
                    // The message is built from the error's code and description before the error
                    // view is shown.
                    mStateHelper.setErrorDesc(
                        ErrorMessageFormatter.format(
                            requireContext(), resource.state.code, resource.state.desc))
                    mStateHelper.showError()
                }
                else -> {}
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        disposables.add(productList)
    }



    companion object {


        /** Read by the dispatchers before they run; it holds nothing. */


        const val CLASS_INIT = 0
        const val ZERO = 0
        /**
         * Picks a scroll strategy from the first and last laid-out children. With rows 4 to 10
         * laid out, position 7 gives offset 3, and the list scrolls by child 3's top so that row
         * reaches the top. Position 2 uses smoothScrollToPosition. Position 15 does the same and
         * also records the target.
         */
        fun scrollToPosition(
            fragment: GenreFragment,
            view: RecyclerView,
            position: Int,
        ) {

            val first = view.getChildLayoutPosition(view.getChildAt(0))
            val last = view.getChildLayoutPosition(view.getChildAt(view.childCount - 1))

            when {
                position <= first -> view.smoothScrollToPosition(position)
                position <= last -> {
                    val offset = position - first
                    if (offset in 0 until view.childCount) {
                        // Only the vertical distance to the child's top is scrolled; the
                        // horizontal delta stays zero.
                        view.smoothScrollBy(ZERO, view.getChildAt(offset).top)
                    }
                }
                else -> {
                    // the target is not laid out yet; remember it for the scroll listener
                    view.smoothScrollToPosition(position)
                    fragment.pendingPosition = position
                    fragment.scrollPending = true
                }
            }
        }
    }

    /*** -------------------------onScroll
     */
    var scrollPending = false
    /**
     * Written together with scrollPending by scrollToPosition's last branch, when the target lies
     * past the laid-out rows.
     */
    var pendingPosition = 0
    /**
     * A tab tap clears it just before the grid is scrolled for that tab.
     */
    var syncWithList = true
    lateinit var mStateHelper: DefaultStateHelper

    override fun getScreenUrl() = "genres"

    /** The view model under the name DialogClickDispatcher (kind 5) reads. */
    val viewModel get() = mViewModel
}
