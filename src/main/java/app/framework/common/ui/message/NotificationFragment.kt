package app.framework.common.ui.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ActivityResultHandler
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.bookdetail.DelegatingClickListener
import app.framework.common.ui.bookdetail.ViewActionClickListener
import app.framework.common.ui.bookdetail.epoxy_models.DetailClickDispatcher
import app.framework.common.ui.bookdetail.index.ViewClickDispatcher
import app.framework.common.ui.dialog.NormalDialog
import app.framework.common.ui.genre.more.GenreRefreshListener
import app.framework.common.ui.login.LoginActivity
import app.framework.common.widgets.DefaultStateHelper
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.MessageListBinding
import errors.ErrorMessageFormatter
import group.deny.app.util.RichTextParser
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import resource.ResourceState
import route.ReportSubmitter

class NotificationFragment : BaseFragment<MessageListBinding>(), ScreenAutoTracker {

    companion object {
        private const val KEY_TYPE = "type"

        fun newInstance(type: Int): NotificationFragment =
            NotificationFragment().apply { arguments = androidx.core.os.bundleOf(KEY_TYPE to type) }
    }

    val type by lazy {
        arguments?.getInt(KEY_TYPE, 2) ?: 2
    }

    private val pageTitle by lazy {
        when (type) {
            1 -> "notification_system"
            3 -> "notification_comment"
            else -> "notification"
        }
    }

    val viewModel by viewModels<NotificationViewModel> { NotificationViewModel.NotificationViewModelFactory(type) }
    lateinit var controller: NotificationController
    lateinit var loadMoreListener: NotificationLoadMoreListener

    lateinit var mStateHelper: DefaultStateHelper
    lateinit var mListStateHelper: DefaultStateHelper
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    @JvmField
    var isEditMode = false
    var hasLoaded = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = MessageListBinding.bind(
        inflater.inflate(
            R.layout.fragment_notification_layout,
            container,
            false
        )
    )

    private val controllerListener = object : RichTextParser.LinkClickListener {
        override fun onLinkClick(url: String) {
            if (!ReportSubmitter().navigate(requireContext(), url, pageTitle)) {
                val intent = LoginActivity.createIntent(requireContext())
                launchForResult(100, intent)
            }
        }
    }

    private val totalMsgIds by lazy { mutableSetOf<Int>() }

    fun createNotificationIntent(type: Int): Intent {
        return Intent(context, NotificationActivity::class.java).apply {
            putExtra(KEY_TYPE, type)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (type == 2) {
            activityResultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ActivityResultHandler(this, 1)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (type != 2) mBinding.headerBinding.root.isVisible = false

        controller = NotificationController(controllerListener)

        controller.setOnSingleItemDeleteListener {
            NormalDialog.newInstance(
                getString(R.string.notification_delete_dialog_title),
                getString(R.string.notification_delete_dialog_single_desc),
                getString(R.string.cancel),
                getString(R.string.notification_delete_dialog_delete)
            ).apply {
                onPositive = {
                    viewModel.delMessage(
                        intArrayOf(it)
                    )
                }
            }.show(childFragmentManager, null)
        }

        mBinding.toolbar.apply {
            inflateMenu(R.menu.notification_menu)
            menu.getItem(1).isVisible = false
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.notification_action_multiple -> {
                        isEditMode = true
                        mBinding.toolbar.setNavigationIcon(R.drawable.ic_close_24dp)
                        mBinding.toolbar.menu.getItem(0).isVisible = false
                        mBinding.toolbar.menu.getItem(1).isVisible = true
                        mBinding.messageListRefresh.isEnabled = false
                        mBinding.headerBinding.headLayout.isVisible = false
                        controller.enterEditMode()
                    }
                    R.id.notification_action_delete -> {
                        controller.getSelectedItems().let {
                            NormalDialog.newInstance(
                                getString(R.string.notification_delete_dialog_title),
                                getString(R.string.notification_delete_dialog_multiple_desc),
                                getString(R.string.cancel),
                                getString(R.string.notification_delete_dialog_delete)
                            ).apply {
                                onPositive = DeleteSelectedAction(this@NotificationFragment)
                            }.show(childFragmentManager, null)
                        }
                    }
                }
                true
            }

            title = when (type) {
                1 -> getString(R.string.notification_head_system)
                3 -> getString(R.string.notification_head_comment)
                4 -> getString(R.string.notification_head_follow)
                5 -> getString(R.string.notification_head_writer)
                else -> getString(R.string.message_list_title)
            }
            setNavigationOnClickListener {
                if (isEditMode) {
                    resetEditModeUi()
                } else {
                    requireActivity().finish()
                }
            }
        }

        mBinding.messageListRefresh.setOnRefreshListener(GenreRefreshListener(this, 1))

        mBinding.messageList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            addItemDecoration(MessageItemDecoration())
            loadMoreListener = NotificationLoadMoreListener(
                this@NotificationFragment,
                mBinding.messageList.layoutManager ?: LinearLayoutManager(requireContext())
            )
            addOnScrollListener(loadMoreListener)
        }

        mStateHelper = DefaultStateHelper(mBinding.messagePageState).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyState(R.drawable.ic_book_detail_comment_empty, getString(R.string.there_is_nothing))
            setErrorState(getString(R.string.something_went_wrong), ViewClickDispatcher(this@NotificationFragment, 6))
        }

        mListStateHelper = DefaultStateHelper(mBinding.messageListState).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyState(R.drawable.ic_book_detail_comment_empty, getString(R.string.there_is_nothing))
            setErrorState(getString(R.string.something_went_wrong), DelegatingClickListener(this@NotificationFragment, 10))
        }

        if (type == 2) {
            mBinding.headerBinding.followLayout.setOnClickListener(ActivityCenterClickListener.Second(this, 12))

            mBinding.headerBinding.systemLayout.setOnClickListener(ViewActionClickListener(this, 7))

            mBinding.headerBinding.commentLayout.setOnClickListener(ActivityCenterClickListener(this, 10))

            mBinding.headerBinding.writerLayout.setOnClickListener(DetailClickDispatcher(this, 8))
        }

        addDisposable {
            val messages = viewModel.messages
            messages.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    loadMoreListener.setHasMoreData(true)
                    mBinding.messageListRefresh.isRefreshing = false
                    when (it.state) {
                        ResourceState.Success -> {
                            hasLoaded = true
                            it.data?.let { data ->
                                if (type == 2) {
                                    mBinding.headerBinding.writerLayout.isVisible =
                                        data.typeList.any { it.type == 5 }
                                    data.typeList.filter { it.type != 2 }
                                        .forEach {
                                            mBinding.headerBinding.apply {
                                            val tvUnread = when (it.type) {
                                                1 -> systemUnread
                                                3 -> commentUnread
                                                4 -> followUnread
                                                5 -> writerUnread
                                                else -> systemUnread
                                            }
                                            if (it.unreadNum >= 99) {
                                                tvUnread.text = "99+"
                                            } else {
                                                tvUnread.text = it.unreadNum.toString()
                                            }
                                            tvUnread.isVisible = it.unreadNum > 0
                                        }
                                    }
                                }

                                if (data.list.isNullOrEmpty()) {
                                    mListStateHelper.showEmpty()
                                    mBinding.toolbar.menu.getItem(0).isVisible = false
                                } else {
                                    totalMsgIds.clear()
                                    totalMsgIds.addAll(data.list.map { msg -> msg.id })
                                    mListStateHelper.showContent()
                                    controller.setData(data.list)
                                    mBinding.toolbar.menu.getItem(0).isVisible = true
                                }
                                mStateHelper.showContent()
                            }
                        }
                        is ResourceState.Error -> {
                            mStateHelper.showError()
                        }
                        else -> {
                        }
                    }
                }
                .subscribe()
        }

        // 加载更多
        addDisposable {
            val moreMessages = viewModel.moreMessages
            moreMessages.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    loadMoreListener.setIsLoadMore(true)
                    when (it.state) {
                        ResourceState.Success -> {
                            it.data?.let { data ->
                                val result = data.list.filter { !totalMsgIds.contains(it.id) }
                                if (result.isEmpty()) {
                                    mStateHelper.showContent()
                                    loadMoreListener.setHasMoreData(false)
                                    controller.showLoadMoreEnded()
                                } else {
                                    totalMsgIds.addAll(result.map { it.id })
                                    controller.addData(result)
                                }
                            }
                        }
                        is ResourceState.Empty -> {
                            mStateHelper.showContent()
                            // 无数据了
                            loadMoreListener.setHasMoreData(false)
                            controller.showLoadMoreEnded()
                        }
                        is ResourceState.Error -> {
                            val error = it.state as ResourceState.Error
                            val message = ErrorMessageFormatter.format(requireContext(), error.code, error.desc)
                            ToastUtils.show(requireContext(), message)
                            controller.showLoadMoreFailed()
                        }
                        ResourceState.Loading -> {
                            controller.showLoadMoreEnded()
                        }
                        else -> {}
                    }
                }
                .subscribe()
        }

        addDisposable {
            val errors = viewModel.errors
            errors.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
                if (!isDetached) {
                    val message = ErrorMessageFormatter.format(requireContext(), it.code, it.desc)
                    ToastUtils.show(requireContext(), message)
                }
            }.subscribe()
        }

        addDisposable {
            val deletedIds = viewModel.deletedIds
            deletedIds.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (!isDetached) {
                        val messageLeft = controller.deleteData(it)
                        if (isEditMode) {
                            resetEditModeUi()
                        }
                        if (messageLeft == 0) {
                            viewModel.reset()
                        }
                    }
                }
                .subscribe()
        }
    }

    // 编辑模式重置
    fun resetEditModeUi() {
        isEditMode = false
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        mBinding.toolbar.menu.getItem(0).isVisible = true
        mBinding.toolbar.menu.getItem(1).isVisible = false
        mBinding.messageListRefresh.isEnabled = true
        if (type == 2) mBinding.headerBinding.headLayout.isVisible = true
        controller.exitEditMode()
    }

    override fun onLaunchResult(requestCode: Int, resultCode: Int) {
        when {
            resultCode == Activity.RESULT_OK -> {
                when (requestCode) {
                    100 -> viewModel.reset()
                }
            }
        }
    }

    override fun needsLoginLauncher(): Boolean {
        return true
    }

    override fun getScreenUrl(): String {
        return pageTitle
    }

    override fun getTrackProperties(): JSONObject? {
        return JSONObject().apply {
            put("\$title", pageTitle)
        }
    }
}
