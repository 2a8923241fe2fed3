/*
 * Shows a paged list of events. onViewCreated builds the state helper, the ActivityAdapter and the
 * listeners, then subscribes to viewModel.resultSubject on the main thread. Loads are started
 * through viewModel.addAction and come back as Resource values on that subject. A running refresh
 * spinner decides whether a Success page replaces or extends the list, and rows already shown
 * decide how Empty and Error appear.
 */
package app.framework.common.ui.activitycenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import app.framework.common.BaseFragment
import app.framework.common.widgets.DefaultStateHelper

import databinding.ActivityCenterFragBinding
import errors.ErrorMessageFormatter
import resource.ResourceState

import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

import io.reactivex.android.schedulers.AndroidSchedulers

import org.json.JSONObject

class ActivityCenterFragment: BaseFragment<ActivityCenterFragBinding>(), ScreenAutoTracker{

    companion object {
        const val initialPage = 0
    }
    /**
     * Created on first access and scoped to this fragment; ActivityCenterViewModel.Factory builds
     * the instance.
     */
    val viewModel: ActivityCenterViewModel by lazy {
        ViewModelProvider(this, ActivityCenterViewModel.Factory()).get(ActivityCenterViewModel::class.java)
    }

    /**
     * Both are set in onViewCreated; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: ActivityAdapter
    lateinit var mStateHelper: DefaultStateHelper

    /**
     * Replaced by nextId.toString() on each Success that carries data; it stays empty until then.
     */
    @JvmField var nextCursor = ""//下一頁的Id

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityCenterFragBinding {
        return ActivityCenterFragBinding.bind(inflater.inflate(R.layout.activity_center_frag, container, false))
    }

    /**
     * The dollar sign is escaped so the key is the literal $title; the screen URL below uses the
     * same event_center name.
     */
    override fun getTrackProperties(): JSONObject {
        return JSONObject().put("\$title", "event_center")
    }

    override fun getScreenUrl(): String {
        return "event_center"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //成功刷新一次列表
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The list is cleared before addAction because the spinner is not running here, so the
            // Success branch appends with addData, and appending onto an empty list leaves just
            // the new page.
            mStateHelper.showLoading()
            mAdapter.setNewData(mutableListOf())
            viewModel.addAction("")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* 初始化狀態管理器 */
        mStateHelper = DefaultStateHelper((binding!! as ActivityCenterFragBinding).statusLayout).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyState(R.drawable.img_list_empty_state, getString(R.string.actcenter_empty_hint))
        }

        /* 初始化列表 */
        this@ActivityCenterFragment.mAdapter = ActivityAdapter().apply {
            bindToRecyclerView((binding!! as ActivityCenterFragBinding).recyclerView)
            // Called after bindToRecyclerView, because the adapter checks the bound RecyclerView
            // to tell whether the rows fill the page.
            disableLoadMoreIfNotFullPage()
        }

        /* 初始化 RecyclerView */
        (binding!! as ActivityCenterFragBinding).recyclerView.layoutManager = LinearLayoutManager(requireContext())
        (binding!! as ActivityCenterFragBinding).recyclerView.adapter = this@ActivityCenterFragment.mAdapter
        (binding!! as ActivityCenterFragBinding).recyclerView.addItemDecoration(ActivityCenterItemDecoration())


        /* 設置列表頂端 Toolbar */
        (binding!! as ActivityCenterFragBinding).toolbar.setNavigationOnClickListener(ActivityCenterClickListener(this, 0))

        /* 設置列表錯誤空狀態 */
        mStateHelper.setErrorState(getString(R.string.error_hint_text_common), ActivityCenterClickListener2(this, 0))

        /* 設置列表點擊事件 */
        (binding!! as ActivityCenterFragBinding).recyclerView.addOnItemTouchListener(ActivityCenterItemClickListener(this))

        /* 設置列表 SwipeRefreshLayout */
        (binding!! as ActivityCenterFragBinding).refreshLayout.setOnRefreshListener(ActivityCenterRefreshListener(this, 0))//下拉刷新

        /* 列表 loadMore 事件 */
        mAdapter.setOnLoadMoreListener(ActivityCenterListeners(this, 0), (binding!! as ActivityCenterFragBinding).recyclerView)//上拉加载更多

        // hide() exposes only the Observable side of the subject, and observeOn moves each
        // emission to the main thread because every branch touches views; the subscription goes
        // into disposables.
        val disposable = viewModel.resultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The spinner is switched off only after this when, so the isRefreshing checks
                // inside it still see a pull-to-refresh.
                when (it.state) {
                    ResourceState.Success -> {
                        it.data?.let { actAllList ->
                            if ((binding!! as ActivityCenterFragBinding).refreshLayout.isRefreshing) {
                                mAdapter.setNewData(actAllList.list)
                            } else {
                                mAdapter.addData(actAllList.list)
                            }
                            nextCursor = actAllList.nextId.toString()
                        }
                        // Runs even when data is null, so the load-more footer is released on
                        // every Success.
                        mAdapter.loadMoreComplete()
                        mStateHelper.showContent()
                    }
                    // Empty with no rows shows the empty state. A pull-to-refresh clears the list
                    // first; otherwise, with rows already shown, it marks the end of paging instead.
                    ResourceState.Empty -> {
                        if ((binding!! as ActivityCenterFragBinding).refreshLayout.isRefreshing) {
                            mAdapter.setNewData(mutableListOf())
                        }
                        val data = mAdapter.data
                        if (data == null || data.isEmpty()) {
                            mStateHelper.showEmpty()
                        } else {
                            mAdapter.loadMoreEnd()
                        }
                    }
                    is ResourceState.Error -> {
                        val context = requireContext()
                        val errHint = ErrorMessageFormatter.format(context, it.state.code, it.state.message)

                        // With no rows, the whole screen shows the error state with the formatted
                        // text; with rows, they stay, the load-more footer reports failure and a
                        // toast shows the text.
                        val data = mAdapter.data
                        if (data == null || data.isEmpty()) {
                            mStateHelper.showError()
                            mStateHelper.setErrorDesc(errHint)
                        } else {
                            mAdapter.loadMoreFail()
                            ToastUtils.show(requireContext(), errHint)
                        }
                    }
                    else -> {}
                }
                (binding!! as ActivityCenterFragBinding).refreshLayout.isRefreshing = false
            }
            .subscribe()
        disposables.add(disposable)
    }
}
