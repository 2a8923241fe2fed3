/*
 * Shows the user's purchase records as a paged list with pull-to-refresh and empty, error and
 * loading states. The fragment subscribes on the main thread to the view model's costBookSubject
 * and turns each Resource into state-helper and adapter calls. Load-more requests the next page
 * with the current item count as the offset. During a pull refresh, a successful page replaces the
 * list; at any other time it is appended.
 */
package app.framework.common.ui.subscribe.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.b_2
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.ViewActionClickListener
import app.framework.common.ui.bookdetail.ViewClickDispatcher
import app.framework.common.ui.home.more.FragmentRefreshListener
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.SubscribeRecordBinding
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import decoration.SpaceItemDecoration
import io.reactivex.internal.functions.Functions
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import resource.ResourceState
import errors.ErrorMessageFormatter
import androidx.viewbinding.ViewBinding

/**
 * 订阅记录
 */
class SubscribeRecordFragment : BaseFragment<SubscribeRecordBinding>(), ScreenAutoTracker {

    companion object {
        /**
         * The view model uses this value as the offset of its first request.
         */
        const val DEFAULT_PAGE = 0
        /** Static markers the Java listeners read. */
        const val DEFAULT_INDEX = 0
        const val version = 0
    }

    /**
     * Properties and URL sent to the analytics SDK's screen tracking; both use the "unlocked" tag.
     */
    override fun getTrackProperties(): JSONObject = JSONObject().put("\$title", "unlocked")
    override fun getScreenUrl(): String = "unlocked"

    /**
     * Created on first access with the factory, which supplies the repository. That first access
     * is the subscription in onViewCreated, and creating the view model starts the first request.
     */
    val mViewModel by lazy { ViewModelProvider(this, SubscribeRecordViewModel.ViewModelFactory()).get(SubscribeRecordViewModel::class.java) }
    val mAdapter by lazy { SubscribeRecordAdapter() }
    /**
     * Set in onViewCreated and bound to the view lifecycle, so it must not be used before the view
     * exists.
     */
    lateinit var mStateHelper: DefaultStateHelper

    // Reads the current binding on every access
    private val recordBinding: SubscribeRecordBinding
        get() = binding!! as SubscribeRecordBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SubscribeRecordBinding = SubscribeRecordBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recordBinding.toolbar.title = getString(R.string.my_unlocked_title)
        recordBinding.toolbar.setNavigationOnClickListener(ViewClickDispatcher(this, 21))
        recordBinding.recordListView.layoutManager = LinearLayoutManager(requireContext())
        recordBinding.recordListView.addItemDecoration(SpaceItemDecoration(util.dpToPx(8), util.dpToPx(16)))
        recordBinding.recordListView.adapter = mAdapter

        // Points the refresh layout at the list, so a pull starts a refresh only when the list is
        // scrolled to its top.
        recordBinding.recordRefresh.setScollUpChild(recordBinding.recordListView)
        // The empty and error states are configured once here. The error text is replaced for each
        // failure later.
        mStateHelper = DefaultStateHelper(recordBinding.subPageState).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorState(getString(R.string.something_went_wrong), ViewActionClickListener(this@SubscribeRecordFragment, 16))
        }
        mAdapter.bindToRecyclerView(recordBinding.recordListView)
        // Keeps load-more from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage()
        recordBinding.recordListView.addOnItemTouchListener(SubscribeRecordItemClickListener(this))

        mAdapter.onItemChildClickListener = b_2(this, 6)
        // The offset is the number of rows already shown. For example, with 20 rows the next
        // request asks from offset 20.
        mAdapter.setOnLoadMoreListener({ mViewModel.requestCostBook(mAdapter.data.size) }, recordBinding.recordListView)
        recordBinding.recordRefresh.setOnRefreshListener(FragmentRefreshListener(this, 2))

        // The subscription is added to disposables so it ends with the fragment. Only Resource
        // states are handled here, because the view model turns request failures into Error
        // values.
        disposables.add(mViewModel.costBookSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    when (resource.state) {
                        ResourceState.Loading -> {
                            // The full-page loading state appears only during a pull refresh, so a
                            // load-more request leaves the list visible.
                            if (recordBinding.recordRefresh.isRefreshing) {
                                mStateHelper.showLoading()
                            }
                        }
                        ResourceState.Success -> {
                            // Null data ends load-more through the elvis branch.
                            resource.data?.let {
                                mAdapter.loadMoreComplete()
                                // An empty page with no rows shown means there are no records. An
                                // empty page after earlier pages marks the end of the list.
                                if (it.isEmpty()) {
                                    if (mAdapter.data.size == 0) {
                                        mStateHelper.showEmpty()
                                    } else {
                                        mStateHelper.showContent()
                                        mAdapter.loadMoreEnd()
                                    }
                                } else {
                                    mStateHelper.showContent()
                                    // A refresh replaces the old rows. Otherwise the page,
                                    // including the first one, is appended.
                                    if (recordBinding.recordRefresh.isRefreshing) {
                                        mAdapter.setNewData(it)
                                    } else {
                                        mAdapter.addData(it)
                                    }
                                }
                            } ?: mAdapter.loadMoreEnd()
                            // Stops the refresh spinner whatever the page held, so the next page
                            // is appended rather than replacing the list.
                            recordBinding.recordRefresh.setRefreshing(false)
                        }
                        is ResourceState.Error -> {
                            // The error's code and text become the text shown in the error state.
                            val errorDesc = ErrorMessageFormatter.format(requireContext(), resource.state.code, resource.state.desc)
                            mStateHelper.setErrorDesc(errorDesc)
                            mStateHelper.showError()
                            // Marks the current load as complete rather than ended, so load-more
                            // can be tried again.
                            mAdapter.loadMoreComplete()
                            recordBinding.recordRefresh.setRefreshing(false)
                        }
                        else -> {}
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))

    }

    /** For the Java listeners (refresh, item clicks). */
    val viewModel get() = mViewModel

    /**
     * Exposed so listener classes can read the rows shown.
     */
    fun getAdapter() = mAdapter
}
