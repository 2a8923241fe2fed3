/*
 * Shows the user's paged purchase history with pull-to-refresh, load-more, and empty and error
 * page states. Refresh, retry and load-more each call requestPaymentList with an offset, either 0
 * or the number of loaded orders. Every Loading, Success or Error state from the view model's
 * subject, handled on the main thread, decides whether the adapter's list is replaced, appended to
 * or ended, and which page state shows. Whether the refresh spinner is running when a result
 * arrives separates a reload from an append.
 */
package app.framework.common.ui.payment.log

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.framework.common.BaseFragment
import app.framework.common.widgets.DefaultStateHelper
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.PaymentPageBinding
import errors.ErrorMessageFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import resource.ResourceState
import statusbar.StatusBarUtil

class PaymentLogFragment : BaseFragment<PaymentPageBinding>(), ScreenAutoTracker {

    @get:JvmName("mViewModelLazy")
    private val mViewModel by lazy {
        // Scoped to the fragment, so its state outlives a recreated view; the Factory's
        // construction starts the first load.
        ViewModelProvider(this, PaymentLogViewModel.Factory()).get(PaymentLogViewModel::class.java)
    }

    @get:JvmName("mAdapterLazy")
    private val mAdapter by lazy { PaymentOrderAdapter() }
    lateinit var mStateHelper: DefaultStateHelper

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PaymentPageBinding =
        PaymentPageBinding.bind(inflater.inflate(R.layout.payment_frag, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtil.setLightMode(requireActivity().window, true)

        val vb = binding as PaymentPageBinding

        vb.toolbar.title = getString(R.string.account_center_recharge_log_group)
        vb.paymentList.setHasFixedSize(true)
        vb.paymentList.layoutManager = LinearLayoutManager(requireContext())
        vb.paymentList.adapter = mAdapter

        vb.refreshLayout.setRefreshing(false)

        mStateHelper = DefaultStateHelper(vb.pageState).also {
            it.attachLifecycle(viewLifecycleOwner)
            it.setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            it.setErrorState(getString(R.string.something_went_wrong)) {
                // Setting refreshing first makes Loading show the loading page and makes the
                // result replace the list rather than extend it.
                vb.refreshLayout.setRefreshing(true)
                mViewModel.requestPaymentList(ZERO)
            }
        }

        vb.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        mAdapter.apply {
            bindToRecyclerView(vb.paymentList)
            disableLoadMoreIfNotFullPage()
            setEnableLoadMore(true)
            // Passes the loaded count as the offset: with 20 orders shown, the next request is
            // requestPaymentList(20).
            setOnLoadMoreListener(
                { mViewModel.requestPaymentList(data.size) },
                vb.paymentList
            )
        }

        vb.refreshLayout.setScollUpChild(vb.paymentList)
        // A pull reloads from offset 0; the spinner is running, so the result replaces the list.
        vb.refreshLayout.setOnRefreshListener { mViewModel.requestPaymentList(ZERO) }

        // observeOn moves handling to the main thread, since the view model pushes states from
        // wherever the repository call completes.
        val payLog = mViewModel.state
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (val state = it.state) {
                    ResourceState.Loading -> {
                        // The loading page shows only during a refresh or retry; a load-more keeps
                        // the list on screen.
                        if (vb.refreshLayout.isRefreshing) {
                            mStateHelper.showLoading()
                        }
                    }
                    ResourceState.Success -> {
                        // A Success with null data only ends load-more.
                        it.data?.let { orders ->
                            mAdapter.loadMoreComplete()
                            // An empty page ends load-more when orders exist and shows the empty
                            // page when none do. With 20 loaded and 10 received while not
                            // refreshing, addData leaves 30, and the next offset is 30.
                            if (orders.isEmpty()) {
                                if (mAdapter.data.size == ZERO) mStateHelper.showEmpty()
                                else {
                                    mStateHelper.showContent()
                                    mAdapter.loadMoreEnd()
                                }
                            } else {
                                mStateHelper.showContent()
                                if (vb.refreshLayout.isRefreshing) {
                                    mAdapter.setNewData(orders)
                                } else {
                                    mAdapter.addData(orders)
                                }
                            }
                        } ?: mAdapter.loadMoreEnd()
                        vb.refreshLayout.setRefreshing(false)
                    }
                    is ResourceState.Error -> {
                        // The error page shows the formatted message, and its retry reloads from
                        // 0; load-more is marked failed.
                        requireContext().run {
                            mStateHelper.setErrorDesc(ErrorMessageFormatter.format(this, state.code, state.desc))
                            mStateHelper.showError()
                        }
                        mAdapter.loadMoreFail()
                        vb.refreshLayout.setRefreshing(false)
                    }
                    else -> {}
                }
            }
            .subscribe()
        // Added to the fragment's disposables so it can be released with them.
        disposables.add(payLog)
    }

    /**
     * The analytics screen title and URL both report recharge_history.
     */
    override fun getTrackProperties(): JSONObject = JSONObject().apply { put("\$title", "recharge_history") }

    override fun getScreenUrl(): String = "recharge_history"

    companion object {
        const val ZERO = 0
        const val DEFAULT_STATE = 0
        const val classInitTrigger = 0
    }

    /** The list adapter and view model under the names AppCallbacks reads. */
    val adapter get() = mAdapter
    val viewModel get() = mViewModel

    /** For the Java load-more listener. */
    fun getMAdapter() = mAdapter

    fun getMViewModel() = mViewModel
}
