/*
 * Shows the paged premium history list and drives it from PremiumViewModel's subject. Each
 * Resource state updates the state helper, the pull-to-refresh spinner and the adapter's load-more
 * footer. Pull-to-refresh and error retry request offset 0, while load-more requests the number of
 * rows already shown. Whether a success replaces or appends rows depends on whether a refresh is
 * in progress. The subscription and the view binding live from onViewCreated to onDestroyView.
 */
package app.framework.common.ui.payment.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.payment.premium.adapter.PremiumListAdapter
import app.framework.common.widgets.DefaultStateHelper
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.PremiumListBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import resource.ResourceState
import errors.ErrorMessageFormatter

class PremiumListFragment : Fragment(), ScreenAutoTracker {
    companion object {
        /**
         * This is the offset of the first page; refresh and retry pass it, and the view model's
         * first request uses it.
         */
        const val initialPage = 0
        const val PAGE_START = 0
    }

    lateinit var mStateHelper: DefaultStateHelper
    /**
     * Set in onCreateView and nulled in onDestroyView; every !! use assumes the view currently
     * exists.
     */
    private var binding: PremiumListBinding? = null
    @JvmField
    val adapter = PremiumListAdapter()

    /**
     * Holds the list subscription. It is cleared, not disposed, in onDestroyView, so a recreated
     * view can add to it again.
     */
    val disposables = CompositeDisposable()

    /**
     * Scoped to this fragment, so the model outlives view recreation, and its construction already
     * fires the first request.
     */
    private val mViewModel: PremiumViewModel by viewModels { PremiumViewModel.Factory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            PremiumListBinding.bind(LayoutInflater.from(context).inflate(R.layout.premium_list_frag, container, false))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events are delivered through a main-thread post, so they are handled after onViewCreated
        // returns, by which time mStateHelper, assigned at the end of that method, is set. The
        // subject replays its latest value, so a recreated view gets the last result without a new
        // request.
        val premiumList = mViewModel.premiumSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource ->
                when (resource.state) {
                    ResourceState.Loading -> mStateHelper.showLoading()

                    // An empty page while rows are shown marks the end of the list. For example,
                    // after 20 rows, a request at offset 20 that returns nothing keeps the content
                    // and turns load-more off.
                    ResourceState.Empty -> {
                        if (adapter.data.isEmpty()) {
                            mStateHelper.showEmpty()
                        } else {
                            mStateHelper.showContent()
                        }
                        binding!!.refreshLayout.isRefreshing = false
                        adapter.loadMoreComplete()
                        adapter.setEnableLoadMore(false)
                    }

                    ResourceState.Success -> {
                        resource.data?.let {
                            // A pull-to-refresh replaces the list, a load-more appends to it
                            if (binding!!.refreshLayout.isRefreshing) {
                                adapter.setNewData(it)
                            } else {
                                adapter.addData(it)
                            }
                        }
                        binding!!.refreshLayout.isRefreshing = false
                        adapter.loadMoreComplete()
                        mStateHelper.showContent()
                    }

                    is ResourceState.Error -> {
                        // The full-screen error only replaces an empty list; when rows are shown,
                        // a toast keeps them visible. loadMoreFail lets the footer offer a retry.
                        val errorMessage =
                            ErrorMessageFormatter.format(requireContext(), resource.state.code, resource.state.desc)
                        if (adapter.data.size == 0) {
                            mStateHelper.setErrorDesc(errorMessage)
                            mStateHelper.showError()
                        } else {
                            ToastUtils.show(context, errorMessage)
                        }
                        adapter.loadMoreFail()
                        binding!!.refreshLayout.isRefreshing = false
                    }
                    else -> {}
                }
            }
        disposables.add(premiumList)

        binding!!.toolbar.title = getString(R.string.premium_list_title)
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding!!.toolbar.setNavigationOnClickListener { requireActivity().finish() }

        adapter.setNewData(mutableListOf())
        binding!!.refreshLayout.setScollUpChild(binding!!.recyclerView)
        // Refresh restarts at offset 0, and because the spinner is still showing when data
        // arrives, the Success branch replaces the rows.
        binding!!.refreshLayout.setOnRefreshListener { mViewModel.requestPremiumList(initialPage) }

        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.addItemDecoration(PremiumItemDecoration())
        adapter.bindToRecyclerView(binding!!.recyclerView)
        adapter.disableLoadMoreIfNotFullPage()
        adapter.setOnLoadMoreListener(
            {
                // The request takes an offset: the rows already shown.
                mViewModel.requestPremiumList(adapter.data.size)
            },
            binding!!.recyclerView
        )
        adapter.setOnItemChildClickListener { _, _, _ -> }

        // Its retry reloads from offset 0, the same as a pull-to-refresh.
        mStateHelper = DefaultStateHelper(binding!!.statusLayout).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorWithRetry(getString(R.string.something_went_wrong)) {
                mViewModel.requestPremiumList(initialPage)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the callback before binding is nulled, because the callback dereferences binding.
        disposables.clear()
        binding = null
    }

    /**
     * Both tracking hooks report the same screen name.
     */
    override fun getTrackProperties(): JSONObject = JSONObject().apply {
        put("\$title", "voucher_history")
    }

    override fun getScreenUrl(): String? {
        return "voucher_history"
    }

    /** The view model, as the Java refresh listener and the shared click dispatcher (ActivityCenterClickListener 13) read it. */
    val viewModel: PremiumViewModel get() = mViewModel
}
