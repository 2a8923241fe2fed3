/*
 * Shows the paged list of chapter unlock records for one book. It sets up the list, the
 * pull-to-refresh layout and the page state helper. Refresh, load-more and row child clicks are
 * handed to separate listener classes, which reach back through viewModel and getAdapter. The view
 * model's Resource stream then drives the screen: a refresh replaces the rows, a load-more appends
 * them, and empty, end and error states are shown as results require.
 */
package app.framework.common.ui.subscribe.chaptersub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.epoxy_models.DetailClickDispatcher
import app.framework.common.ui.download.manage.DownloadManageDispatcher
import app.framework.common.ui.home.tag.TagListCallback
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.SubscribeRecordBinding
import com.noveldawn.app.R
import decoration.SpaceItemDecoration
import errors.ErrorMessageFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import resource.ResourceState
import util.DensityUtil
import statusbar.StatusBarUtil

class ChapterSubscribeFragment : BaseFragment<SubscribeRecordBinding>() {

    /**
     * Lazy, so the arguments are read on first use; it falls back to 0 when the fragment has no
     * arguments bundle.
     */
    private val mBookId by lazy {
        arguments?.getInt(ChapterSubscribeActivity.BOOK_ID_KEY) ?: 0
    }

    /**
     * Scoped to this fragment, with mBookId given through the factory, so the first access builds
     * the view model and its init block requests offset 0.
     */
    val mViewModel: ChapterSubscribeViewModel by lazy {
        ViewModelProvider(
            this,
            ChapterSubscribeViewModel.ViewModelFactory(mBookId)
        )[ChapterSubscribeViewModel::class.java]
    }

    private val mAdapter: ChapterSubscribeAdapter by lazy {
        ChapterSubscribeAdapter()
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mStateHelper: DefaultStateHelper

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SubscribeRecordBinding {
        return SubscribeRecordBinding.inflate(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtil.setLightMode(requireActivity().window, true)
        mBinding!!.toolbar.title = getString(R.string.my_unlocked_title)
        mBinding!!.recordListView.layoutManager = LinearLayoutManager(requireContext())
        mBinding!!.recordListView.addItemDecoration(
            SpaceItemDecoration(
                DensityUtil.dpToPx(14f).toInt(),
                DensityUtil.dpToPx(0f).toInt()
            )
        )
        mBinding!!.recordListView.adapter = mAdapter
        mBinding!!.recordRefresh.setScollUpChild(mBinding!!.recordListView)

        mStateHelper = DefaultStateHelper(mBinding!!.subPageState).apply {
            attachLifecycle(viewLifecycleOwner)
            setErrorState(
                getString(R.string.something_went_wrong),
                DetailClickDispatcher(this@ChapterSubscribeFragment, 19)
            )
        }

        mBinding!!.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        mAdapter.apply {
            // bindToRecyclerView lets the adapter manage its load-more footer on this list, and
            // disableLoadMoreIfNotFullPage keeps load-more off while the rows do not fill the
            // screen.
            bindToRecyclerView(mBinding!!.recordListView)
            disableLoadMoreIfNotFullPage()
            mBinding!!.recordRefresh.setOnRefreshListener(
                ChapterSubscribeRefreshListener(this@ChapterSubscribeFragment)
            )
            mBinding!!.recordListView.addOnScrollListener(
                ChapterSubscribeScrollListener()
            )
            onItemChildClickListener = TagListCallback(this@ChapterSubscribeFragment, 4)
            setOnLoadMoreListener(
                DownloadManageDispatcher(this@ChapterSubscribeFragment, 4),
                mBinding!!.recordListView
            )
        }

        // hide() exposes the subject only as an Observable, and results are moved to the main
        // thread so the views can be changed; the subscription is kept in mDisposables.
        val costBook = mViewModel.dataSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource ->
                when (resource.state) {
                    ResourceState.Loading -> {
                        // The loading state is only shown while pulling to refresh
                        if (mBinding!!.recordRefresh.isRefreshing) {
                            mStateHelper.showLoading()
                        }
                    }
                    ResourceState.Success -> {
                        val data = resource.data
                        if (data != null) {
                            mAdapter.loadMoreComplete()
                            // An empty page clears the rows only during a refresh, and a load-more
                            // leaves them in place. Remaining rows therefore mean the last page
                            // was reached, while no rows at all show the empty state. Example:
                            // refreshing with 20 rows shown and an empty result clears the rows
                            // and shows the empty state.
                            if (data.isEmpty()) {
                                if (mBinding!!.recordRefresh.isRefreshing) {
                                    mAdapter.setNewData(data)
                                }
                                if (mAdapter.data.isEmpty()) {
                                    mStateHelper.showEmpty()
                                } else {
                                    mStateHelper.showContent()
                                    mAdapter.loadMoreEnd()
                                }
                            } else {
                                mStateHelper.showContent()
                                // isRefreshing tells a pull-to-refresh, which replaces the rows,
                                // from a load-more, which appends them.
                                when (mBinding!!.recordRefresh.isRefreshing) {
                                    true -> mAdapter.setNewData(data)
                                    else -> mAdapter.addData(data)
                                }
                            }
                        } else {
                            // A success without a data payload is treated as the end of the pages.
                            mAdapter.loadMoreEnd()
                        }
                        // The refresh indicator is reset once the success has been handled.
                        mBinding!!.recordRefresh.isRefreshing = false
                    }
                    is ResourceState.Error -> {
                        val error = resource.state as ResourceState.Error
                        // The view model reports failed requests with code -1, and the formatter
                        // turns that code and message into the text shown on the error state.
                        val message = ErrorMessageFormatter.format(
                            requireContext(), error.code, error.message
                        )
                        mStateHelper.setErrorDesc(message)
                        mStateHelper.showError()
                        // The load-more footer is marked failed and the refresh indicator is
                        // stopped, so neither stays in a loading look after an error.
                        mAdapter.loadMoreFail()
                        mBinding!!.recordRefresh.isRefreshing = false
                    }
                    else -> {
                    }
                }
            }
        mDisposables.add(costBook)
    }

    /** The view model, for the Java refresh listener. */
    val viewModel get() = mViewModel

    /** Static marker the Java listeners read. */
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** For the Java load-more listener. */
    fun getAdapter() = mAdapter
}
