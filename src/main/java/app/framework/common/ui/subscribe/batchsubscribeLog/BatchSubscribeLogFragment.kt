/*
 * Shows the paged list of chapters in one batch unlock. The book and batch ids come from the
 * arguments and select the view model, which the fragment asks for pages by offset on refresh and
 * load-more. Every answer comes back as a Resource on the view model's resultSubject. The observer
 * uses the refresh flag and the adapter's row count to decide whether to replace or append rows,
 * end paging, or show the loading, empty or error state.
 */
package app.framework.common.ui.subscribe.batchsubscribeLog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.framework.common.BaseFragment
import app.framework.common.widgets.DefaultStateHelper
import com.noveldawn.app.R
import app.ui.binding.SubscribeRecordBinding
import decoration.SpaceItemDecoration
import errors.ErrorMessageFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.BatchSubscribeDetail
import resource.ResourceState
import util.DensityUtil
import statusbar.StatusBarUtil

class BatchSubscribeLogFragment : BaseFragment<SubscribeRecordBinding>() {
    companion object {
        /** The companion under the name the Java listeners read. */
        @JvmField
        val companion = this

        /**
         * The argument keys must match the ones mBookId and mId read back.
         */
        fun create(bookId: Int, batchId: Int): BatchSubscribeLogFragment {
            val fragment = BatchSubscribeLogFragment()
            fragment.arguments = bundleOf("book_id" to bookId, "batch_id" to batchId)
            return fragment
        }
    }

    private val mBookId: Int by lazy {
        // This is 0 when the fragment has no arguments.
        arguments?.getInt("book_id") ?: 0
    }
    private val mId: Int by lazy {
        arguments?.getInt("batch_id") ?: 0
    }
    /**
     * The view model is scoped to this fragment by ViewModelProvider, so it survives configuration
     * changes. The factory's ids are used only when the view model is first created.
     */
    val mViewModel: BatchSubscribeLogViewModel by lazy {
        ViewModelProvider(this, BatchSubscribeLogViewModel.Factory(mBookId, mId)).get(
            BatchSubscribeLogViewModel::class.java
        )
    }

    /**
     * The getter is renamed so that its JVM name does not clash with getMAdapter() below.
     */
    @get:JvmName("mAdapterLazy")
    private val mAdapter: BatchSubscribeLogAdapter by lazy {
        BatchSubscribeLogAdapter()
    }

    /**
     * This is assigned in onViewCreated before the result observer is subscribed, and that
     * observer is the one that reads it.
     */
    lateinit var mStateHelper: DefaultStateHelper

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SubscribeRecordBinding {
        return SubscribeRecordBinding.inflate(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtil.setLightMode(requireActivity().window, true)
        with(mBinding) {
            toolbar.title = getString(R.string.my_unlocked_title)
            recordListView.layoutManager = LinearLayoutManager(requireContext())
            recordListView.addItemDecoration(
                SpaceItemDecoration(
                    verticalPadding = DensityUtil.dpToPx(8.0f).toInt(),
                    horizontalPadding = DensityUtil.dpToPx(16.0f).toInt()
                )
            )
            recordListView.adapter = mAdapter

            recordRefresh.setScollUpChild(recordListView)

            mStateHelper = DefaultStateHelper(subPageState).also {
                it.attachLifecycle(viewLifecycleOwner)
                it.setErrorState(getString(R.string.something_went_wrong)) {
                }
            }

            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }

            mAdapter.run {
                bindToRecyclerView(recordListView)
                disableLoadMoreIfNotFullPage()
                recordRefresh.setOnRefreshListener {
                    // The flag is set here because the observer reads isRefreshing to tell a
                    // refresh, which replaces rows and may show loading, from a load-more, which
                    // appends.
                    recordRefresh.isRefreshing = true
                    // Offset 0 asks for the first page again, and the result replaces every row.
                    mViewModel.listBatchSubscribeDetail(offset = 0)
                }
                setOnLoadMoreListener(
                    {
                        // The offset is the number of rows already held. For example, 20 loaded
                        // rows ask for rows from 20 onward.
                        mViewModel.listBatchSubscribeDetail(offset = data.size)
                    },
                    recordListView
                )
            }

            // This first access to mViewModel creates it, and its init emits Loading before this
            // subscription exists. The subject does not replay, so that first Loading never
            // reaches this observer.
            mViewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it.state) {
                        ResourceState.Loading -> {
                            // The loading state covers the list only during pull-to-refresh.
                            // Load-more keeps the rows visible and relies on the adapter's footer.
                            if (mBinding.recordRefresh.isRefreshing()) {
                                mStateHelper.showLoading()
                            }
                        }
                        ResourceState.Success -> {
                            val newValue: List<BatchSubscribeDetail>? = it.data
                            // A null list skips every branch here and just ends paging, leaving
                            // the state view as it was.
                            newValue?.let {
                                mAdapter.loadMoreComplete()
                                // An empty page means nothing more to load. With no rows the empty
                                // state appears; with rows the list stays and paging ends.
                                if (it.isEmpty()) {
                                    if (mAdapter.data.size == 0) {
                                        mStateHelper.showEmpty()
                                    } else {
                                        mStateHelper.showContent()
                                        mAdapter.loadMoreEnd()
                                    }
                                } else {
                                    mStateHelper.showContent()
                                    mBinding.run {
                                        // A refresh replaces the rows. Any other page, including
                                        // the initial one from init, is appended.
                                        if (recordRefresh.isRefreshing()) {
                                            mAdapter.setNewData(it)
                                        } else {
                                            mAdapter.addData(it)
                                        }
                                    }
                                }
                            } ?: mAdapter.loadMoreEnd()
                            // The flag is cleared only after the branches above, since they read
                            // it to choose between replacing and appending.
                            mBinding.recordRefresh.isRefreshing =
                                false
                        }
                        is ResourceState.Error -> {
                            mStateHelper.setErrorDesc(
                                ErrorMessageFormatter.format(
                                    requireContext(),
                                    it.state.code,
                                    it.state.message
                                )
                            )
                            // With no rows the full error page is shown. Otherwise the rows stay
                            // and the load-more footer shows the failure.
                            if (mAdapter.data.isEmpty()) mStateHelper.showError() else { mStateHelper.showContent(); mAdapter.loadMoreFail() }
                            mBinding.recordRefresh.isRefreshing = false
                        }
                        else -> {}
                    }
                }
                .also {
                    disposables.add(it)
                }
        }
    }

    /** The list adapter and view model under the names ActivityCenterListeners reads. */
    val adapter get() = mAdapter
    val viewModel get() = mViewModel


    /** For the Java load-more listener. */
    fun getMAdapter() = mAdapter
}
