/*
 * Shows the user's submitted feedback as a paged list, with pull-to-refresh, load-more, and empty
 * and error screens. onViewCreated subscribes to the view model's feedListSubject and routes each
 * Resource state to the refresh spinner, the DefaultStateHelper and the adapter. Refresh, retry
 * and a successful return from the submit screen all request offset 0, while load-more requests
 * the current item count. A success replaces the list when the refresh layout reports a pull
 * refresh and appends to it otherwise. Tapping an item opens the detail screen with that item's
 * id.
 */
package app.framework.common.ui.feedback.user

import android.app.Activity
import android.content.Intent
import app.framework.common.ui.feedback.detail.FeedBackDetailActivity
import app.framework.common.ui.feedback.submit.SubmitFeedBackActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.widgets.DefaultStateHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.UserFeedBinding
import org.json.JSONObject
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import resource.ResourceState
import io.reactivex.android.schedulers.AndroidSchedulers

class UserFeedBackFragment : BaseFragment<UserFeedBinding>(), ScreenAutoTracker {
    companion object {
        /** The companion, under the name the dispatchers read. */
        @JvmField val companion = this
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UserFeedBinding =
            UserFeedBinding.bind(inflater.inflate(R.layout.user_feed_back_frag, container, false))

    /**
     * Scoped to this fragment, so the view model and its last result outlive a rebuilt view; the
     * Factory supplies the repository.
     */
    val viewModel: UserFeedBackViewModel by lazy {
        ViewModelProvider(this, UserFeedBackViewModel.Factory()).get(UserFeedBackViewModel::class.java)
    }

    @JvmField val adapter: UserFeedBackAdapter = UserFeedBackAdapter()

    override fun needsLoginLauncher(): Boolean = true

    /**
     * Only the submit screen's request code 100 with RESULT_OK reloads from offset 0; results for
     * the detail screen's 101 are ignored.
     */
    override fun onLaunchResult(requestCode: Int, resultCode: Int) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            viewModel.loadFeedList(0)
            mBinding.userFeedRefresh.isRefreshing = true
        }
    }

    /**
     * Stops the refresh spinner before the base class tears down the view.
     */
    override fun onDestroyView() {
        mBinding.userFeedRefresh.isRefreshing = false
        super.onDestroyView()
    }

    lateinit var stateHelper: DefaultStateHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // feedListSubject is a BehaviorSubject, so the latest result is replayed on subscribe.
        // observeOn posts it to the main thread queue, so it is handled after this method has
        // assigned stateHelper below.
        disposables.add(viewModel.feedListSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it.state) {
                        ResourceState.Loading -> {

                        }

                        is ResourceState.Error -> {
                            mBinding.userFeedRefresh.isRefreshing = false
                            // The full-screen error appears only when nothing is shown yet; when
                            // items are present, only the load-more footer reports the failure.
                            if (adapter.data.size == 0) {
                                stateHelper.showError()
                            }
                            adapter.loadMoreFail()
                        }
                        // Empty means the page came back with no items. With nothing loaded this
                        // shows the empty screen; otherwise it marks the end of paging.
                        ResourceState.Empty -> {
                            mBinding.userFeedRefresh.isRefreshing = false
                            if (adapter.data.isEmpty()) {
                                stateHelper.showEmpty()
                            } else {
                                stateHelper.showContent()
                                adapter.loadMoreEnd()
                            }
                        }
                        ResourceState.Success -> {
                            stateHelper.showContent()
                            // isPullRefresh decides between replacing and appending: a pull
                            // refresh swaps in the new first page, and any other success adds the
                            // page after the existing items.
                            it.data?.let { data ->
                                if (mBinding.userFeedRefresh.isPullRefresh) {
                                    mBinding.userFeedRefresh.isRefreshing = false
                                    adapter.setNewData(data)
                                } else {
                                    adapter.addData(data)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                            adapter.loadMoreComplete()
                        }
                        else -> {
                            mBinding.userFeedRefresh.isRefreshing = false
                        }
                    }
                })
        mBinding.toolbar.title = getString(R.string.use_feed_toolbar_title)
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        mBinding.userFeedList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.userFeedList.adapter = adapter
        mBinding.feedHeaderText.setOnClickListener {
            startActivityForResult(SubmitFeedBackActivity.getIntent(requireContext()), 100)
        }
        // A pull gesture reloads from offset 0, and the Success branch then replaces the list
        // because isPullRefresh is set.
        mBinding.userFeedRefresh.refreshes()
                .doOnNext {
                    viewModel.loadFeedList(0)
                }
                .subscribe()
        mBinding.userFeedRefresh.scrollUpChild = mBinding.userFeedList
        // Retry from the error screen switches to the loading view and reloads from offset 0.
        stateHelper = DefaultStateHelper(mBinding.userFeedStatus).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorState(getString(R.string.something_went_wrong)) {
                stateHelper.showLoading()
                viewModel.loadFeedList(0)
            }
        }
        // The argument is the number of items already shown, not a page index; for example, with
        // 20 items loaded the next request passes 20.
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            viewModel.loadFeedList(adapter.data.size)
        }, mBinding.userFeedList)

        // Tapping a row or one of its child views opens the detail screen for that item's id under
        // request code 101.
        adapter.setOnItemClickListener { _, _, position ->
            startActivityForResult(Intent(requireContext(), FeedBackDetailActivity::class.java).putExtra(FeedBackDetailActivity.EXTRA_FEED_ID, adapter.getItem(position)!!.id), 101)
        }
        adapter.setOnItemChildClickListener { _,view,position->
            startActivityForResult(Intent(requireContext(), FeedBackDetailActivity::class.java).putExtra(FeedBackDetailActivity.EXTRA_FEED_ID, adapter.getItem(position)!!.id), 101)
        }
    }

    /**
     * Copies the list element by element into a new array of the same size; an empty list gives an
     * empty array.
     */
    fun List<String>.toStringArray(): Array<String> {
        return Array(this.size) {
            this[it]
        }
    }

    override fun getScreenUrl(): String {
        return "feedback_list"
    }

    /**
     * Reports the screen url under the "$title" key; the backslash stops Kotlin from reading
     * $title as a string template.
     */
    override fun getTrackProperties(): JSONObject? {
        return JSONObject().put("\$title", screenUrl)
    }

    /** The feedback list adapter, for the Java item-click listener. */
    fun getAdapter() = adapter

    /** The feedback's picture addresses as the preview screen takes them (UserFeedBackListener). */
    fun toUrlArray(urls: List<String>): Array<String> = urls.toStringArray()
}
