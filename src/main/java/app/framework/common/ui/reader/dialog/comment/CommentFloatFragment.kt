package app.framework.common.ui.reader.dialog.comment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.BaseDialogFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.gift.giftwall.ClickDispatcher
import app.framework.common.ui.bookdetail.CommentEditViewModel
import app.framework.common.ui.bookdetail.ReportBookViewModel
import app.framework.common.ui.comment.dialog.CommentReportDialog
import app.framework.common.widgets.DefaultStateHelper
import resource.Resource
import resource.ResourceState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import app.ui.binding.CommentInputBinding
import errors.ErrorMessageFormatter
import app.framework.common.ui.comment.CommentListAdapter
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.reader.GestureHelper
import group.deny.app.util.InputMethodUtil
import group.deny.highlight.HighlightGuide
import highlight.HighlightTarget
import highlight.TipConstraints
import keyboard.KeyboardHelper
import entity.StoryCommentPost
import app.comment.Comment
import network.NetworkUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

/**
 * Full-screen dialog that lists the comments for one book, chapter or paragraph. It lets the user
 * like, delete, block, report and post comments, and keeps the list in step with Rx results from
 * three view models. Every subscription is created in initView and handed to disposables or
 * addDisposable.
 */
class CommentFloatFragment : BaseDialogFragment<CommentInputBinding>() {

    /**
     * Scoped to this fragment through ViewModelProvider(this, ...). It is used only for blocking
     * users, and its results are observed in initView.
     */
    private val reportBookViewModel by lazy {
        ViewModelProvider(this, ReportBookViewModel.Factory()).get(ReportBookViewModel::class.java)
    }

    /**
     * All arguments are read lazily from the bundle that newInstance builds; a missing bundle or
     * key yields 0.
     */
    private val bookId by lazy { arguments?.getInt("book_id", 0) ?: 0 }

    /**
     * A type of 5 turns on the onCountChanged callback after loads and deletes. The type is also
     * passed unchanged to submitComment and to analytics.
     */
    private val type by lazy { arguments?.getInt("type", 0) ?: 0 }

    private val chapterId by lazy { arguments?.getInt("chapter_id", 0) ?: 0 }

    /**
     * Only used for the analytics call after a successful post; it is not part of the list
     * request.
     */
    private val chapterCode by lazy { arguments?.getInt("chapter_code", 0) ?: 0 }

    private val indexOfParagraph by lazy { arguments?.getInt("index_of_paragraph", 0) ?: 0 }

    private val isNight by lazy { arguments?.getBoolean("is_night", false) ?: false }

    /**
     * Built once from bookId, type, chapterId and indexOfParagraph, so these arguments must
     * already be set when viewModel is first touched; chapterCode and isNight are not part of it.
     */
    private val requestCommentModel by lazy {
        RequestCommentModel(bookId, type, chapterId, indexOfParagraph)
    }

    /**
     * Runs the comment submission; its results re-enable the send button, refresh the list and
     * reach dispatchResult.
     */
    private val commentEditViewModel by lazy {
        ViewModelProvider(this, CommentEditViewModel.Factory()).get(CommentEditViewModel::class.java)
    }

    /**
     * The factory gets requestCommentModel, so the list query is fixed for this fragment;
     * ViewModelProvider hands back the existing instance on later calls instead of running the
     * factory again.
     */
    val viewModel: CommentsViewModel by lazy {
        ViewModelProvider(this, CommentsViewModel.CommentsViewModelFactory(requestCommentModel))
            .get(CommentsViewModel::class.java)
    }
    /** [viewModel] under the name the load-more dispatcher reads. */
    val mViewModel get() = viewModel

    /**
     * The one adapter for the list: a fresh page replaces its data, while a page that arrives
     * during load-more is appended.
     */
    private val adapter: CommentListAdapter by lazy {
        isNight
        CommentListAdapter()
    }

    /**
     * Set at the start of initView, before any subscription that calls it is made.
     */
    lateinit var mStateHelper: DefaultStateHelper

    /**
     * Lazy because requireContext only works once the fragment is attached. It is fed by the
     * list's item touch listener, and only single taps do anything.
     */
    private val gestureDetector by lazy {
        GestureHelper(requireContext(), object : GestureHelper.GestureListener {
            override fun onShowPress(e: MotionEvent) {}

            // When the typing field is open, a tap hides the keyboard and collapses back to the
            // input bar. It returns true so the RecyclerView intercepts that tap and no row
            // receives it; otherwise it returns false and rows get the tap as usual.
            override fun onSingleTapUp(event: MotionEvent): Boolean {
                val cancel = mBinding.realInputGroup.isVisible
                if (cancel) {
                    InputMethodUtil.setSoftInputVisible(mBinding.realInput, false)
                    mBinding.realInput.clearFocus()
                    mBinding.inputGroup.visibility = View.VISIBLE
                    // INVISIBLE keeps the field's layout space, unlike the GONE used by the
                    // keyboard listener and dispatchResult.
                    mBinding.realInputGroup.visibility = View.INVISIBLE
                }
                return cancel
            }

            // Scroll, fling, down and long press all report unconsumed, so list scrolling and row
            // gestures are never intercepted.
            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean = false

            override fun onLongPress(event: MotionEvent) {}

            override fun onFling(
                event1: MotionEvent?,
                event2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean = false

            override fun onDown(event: MotionEvent): Boolean = false
        })
    }

    /**
     * The server's total from the last successful page; deletes lower it by one when type is 5,
     * and it never drops below 0.
     */
    var total = 0

    /**
     * Called with (chapterId, indexOfParagraph, count), and only when type is 5.
     */
    var onCountChanged: ((Int, Int, Int) -> Unit)? = null

    /**
     * Holds the last guide opened by showMoreTips.
     */
    @JvmField var highlightGuide: HighlightGuide? = null

    override fun initView() {
        // Created first because the comment subscription below calls showContent, showLoading and
        // showError on it.
        mStateHelper = DefaultStateHelper(mBinding.statusLayout).apply {
            setEmptyState(R.drawable.img_list_empty_state, "There is Nothing.")
            setErrorState(
                "Something went wrong",
                View.OnClickListener { viewModel.refresh() }
            )
        }
        // Taps on the status layout close the dialog.
        mBinding.statusLayout.setOnClickListener { dismiss() }

        mBinding.icClose.setOnClickListener { dismiss() }

        // Posted to the main loop so the listener is set up after the view is attached. Because
        // onStart uses SOFT_INPUT_ADJUST_NOTHING, the window does not resize for the keyboard, so
        // this listener swaps between the input bar and the typing field itself.
        mBinding.root.post {
            KeyboardHelper(requireActivity()).setKeyboardListener(object : KeyboardHelper.KeyboardListener {
                override fun onKeyboardHidden() {
                    mBinding.realInput.clearFocus()
                    mBinding.inputGroup.visibility = View.VISIBLE
                    mBinding.realInputGroup.visibility = View.GONE
                }

                override fun onKeyboardShown() {
                    mBinding.inputGroup.visibility = View.GONE
                    mBinding.realInputGroup.visibility = View.VISIBLE
                }
            })
        }

        mBinding.commentList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.commentList.adapter = adapter

        adapter.setOnLoadMoreListener(ClickDispatcher(this, 3), mBinding.commentList)

        // Opens the typing field through inputClick, behind the login gate.
        mBinding.tvInputClick.setOnClickListener { inputClick() }

        // Intercepts a touch only when gestureDetector reports a consumed tap, as described in
        // onSingleTapUp.
        mBinding.commentList.addOnItemTouchListener(
            object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return gestureDetector.onTouchEvent(e)
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            }
        )

        mBinding.realInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Only the send button's look changes: for example, "" shows the disabled drawable and
            // "a" the normal one. isEnabled is left alone, so taps still reach the rule filter.
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) == 0) {
                    mBinding.commentPost.setBackgroundResource(R.drawable.bg_comment_send_btn_disable)
                } else {
                    mBinding.commentPost.setBackgroundResource(R.drawable.bg_comment_send_btn)
                }
            }
        })

        // On a successful block, the send button is re-enabled, the input is cleared and the list
        // is reloaded from the first request; errors become a formatted toast.
        val blockUser = reportBookViewModel.observeBlockUser()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                when (val state = result.state) {
                    is ResourceState.Success -> {
                        mBinding.commentPost.isEnabled = true
                        mBinding.realInput.text?.clear()
                        viewModel.refresh()
                    }
                    is ResourceState.Error -> {
                        val message = ErrorMessageFormatter.format(requireContext(), state.code, state.desc)
                        ToastUtils.show(context, message)
                    }
                    else -> {
                    }
                }
            }
        addDisposable { blockUser }

        // Maps each load state onto the status layout and the adapter's load-more footer.
        val commentResult = viewModel.commentsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { returnValue ->
                when (val state = returnValue.state) {
                    ResourceState.Success -> {
                        mStateHelper.showContent()
                        returnValue.data?.let { list ->
                            total = list.total
                            // Reports the fresh total to the host only when type is 5.
                            if (type == 5) {
                                onCountChanged?.invoke(chapterId, indexOfParagraph, list.total)
                            }
                            // adapter.isLoading is true while a load-more page is pending, so that
                            // page is appended; any other success replaces the list.
                            if (adapter.isLoading) {
                                adapter.addData(list.data)
                            } else {
                                adapter.setNewData(list.data)
                            }

                            // For example, with a total of 25, a first page of 20 leaves 20 < 25
                            // and calls loadMoreComplete. The next page of 5 brings the size to 25
                            // and calls loadMoreEnd, which stops further loads.
                            if (list.total <= adapter.data.size) {
                                adapter.loadMoreEnd()
                            } else {
                                adapter.loadMoreComplete()
                            }
                        }
                    }
                    is ResourceState.Empty -> {
                        mStateHelper.showContent()
                        adapter.loadMoreEnd()
                    }
                    is ResourceState.Error -> {
                        // The full error view appears only when nothing is listed. Otherwise the
                        // rows stay and the footer is marked failed so the user can retry.
                        if (adapter.data.isEmpty()) {
                            mStateHelper.showError()
                        }
                        adapter.loadMoreFail()
                        val message = ErrorMessageFormatter.format(requireContext(), state.code, state.desc)
                        ToastUtils.show(context, message)
                    }
                    // Every Loading emission shows the loading state, whatever the list holds.
                    ResourceState.Loading -> {
                        mStateHelper.showLoading()
                    }
                    ResourceState.Complete -> {
                        mStateHelper.showContent()
                    }
                    else -> {
                    }
                }
            }
            .subscribe()
        disposables.add(commentResult)

        val voteResult = viewModel.voteResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { returnValue ->
                when (val state = returnValue.state) {
                    is ResourceState.Success -> {
                        // The payload makes RecyclerView rebind the row through the partial-bind
                        // path instead of a full rebind.
                        returnValue.data?.let { (position, _) ->
                            adapter.notifyItemChanged(position, 1)
                        }
                    }
                    is ResourceState.Error -> {
                        val message = ErrorMessageFormatter.format(requireContext(), state.code, state.desc)
                        ToastUtils.show(context, message)
                    }
                    else -> {
                    }
                }
            }
            .subscribe()
        disposables.add(voteResult)

        // throttleFirst lets only the first click in each 1000 ms window through: clicks at 0, 300
        // and 1200 ms pass at 0 and 1200.
        val clickVoteProofread = viewModel.observeVoteClicks()
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (position, item) ->
                item.voting = true
                // The row is flagged as voting and redrawn at once, before the vote result arrives
                // on voteResultSubject.
                adapter.notifyItemChanged(position, 1)
            }
            .subscribe()
        disposables.add(clickVoteProofread)

        val reportResult = viewModel.reportResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { returnValue ->
                when (val state = returnValue.state) {
                    is ResourceState.Success -> {
                        // Shows the server's message from the report response.
                        ToastUtils.show(requireContext(), returnValue.data?.desc)
                    }
                    is ResourceState.Error -> {
                        val message = ErrorMessageFormatter.format(requireContext(), state.code, state.desc)
                        ToastUtils.show(context, message)
                    }
                    else -> {
                    }
                }
            }
        disposables.add(reportResult)

        val deleteMessage = viewModel.deleteResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { returnValue ->
                when (val state = returnValue.state) {
                    is ResourceState.Success -> {
                        // The row is removed only if the item at position still has that
                        // commentId. If the list was refreshed in the meantime and row 3 now holds
                        // another comment, nothing is removed.
                        returnValue.data?.let { (position, commentId, notice) ->
                            if (adapter.getItem(position)?.commentId == commentId) {
                                adapter.remove(position)
                            }
                            // With total 4, a delete reports 3; at 0 the count stays and no
                            // callback fires.
                            if (type == 5 && total > 0) {
                                total -= 1
                                onCountChanged?.invoke(chapterId, indexOfParagraph, total)
                            }
                            ToastUtils.show(requireContext(), notice.desc)
                        }
                    }
                    is ResourceState.Error -> {
                        val message = ErrorMessageFormatter.format(requireContext(), state.code, state.desc)
                        ToastUtils.show(context, message)
                    }
                    else -> {
                    }
                }
            }
            .subscribe()
        disposables.add(deleteMessage)

        // For each emission, doOnNext runs before dispatchResult, so the button is re-enabled and
        // the refresh starts before the toast and the input collapse.
        val result = commentEditViewModel.observeResults()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // This runs for every result, error included, so the list is refreshed even when
                // posting fails; the input is cleared only after a successful post.
                mBinding.commentPost.isEnabled = true
                if (it.state is ResourceState.Success) {
                    mBinding.realInput.text?.clear()
                }
                viewModel.refresh()
            }
            .subscribe(::dispatchResult)
        disposables.add(result)

        val btnSubmitClicks = mBinding.commentPost.clicks()
            .throttleFirst(400L, TimeUnit.MICROSECONDS)
            .map { mBinding.realInput.text.toString().trim() }
            .filter { commentEditText ->
                if (RULE_REGEX.matches(commentEditText)) {
                    // matches needs the whole trimmed text to fit one pattern. "12345abc" fits the
                    // leading-digits pattern and is rejected with this toast, while "abc12345"
                    // fits none and is submitted.
                    ToastUtils.show(context, context?.getString(R.string.message_comment_error_rule))
                    false
                } else {
                    true
                }
            }
            .doOnNext { commentEditText ->
                mBinding.commentPost.isEnabled = false
                // The button was disabled just above. Only a commentEditViewModel result or a
                // block success re-enables it, so further taps do nothing until the post finishes.
                commentEditViewModel.submitComment(type, bookId, chapterId, commentEditText, indexOfParagraph)
            }
            .subscribe()
        disposables.add(btnSubmitClicks)

        // Inside this lambda, this is the fragment and adapter is the lambda's own parameter.
        // Clicks pass through the companion to onCommentChildClick.
        adapter.setOnItemChildClickListener { adapter, view, position -> handleItemChildClick(this, adapter, view, position) }
    }

    /**
     * Expects every adapter row to be a Comment; the cast fails otherwise.
     */
    private fun onCommentChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
            val comment = adapter.data[position] as Comment

            when (view?.id) {
                R.id.comment_item_like_num -> {
                    addLike(position, comment)
                }
                R.id.comment_more -> {
                    // requireViewById also matches the view itself, so this is the clicked more
                    // button, used as the popup's anchor.
                    val highlightView: View = view.requireViewById(R.id.comment_more)
                    showMoreTips(highlightView, position, comment.commentId, comment.userId)
                }
                // A row tap closes the dialog only while the input bar is showing, that is, when
                // the user is not typing.
                R.id.comment_root -> {
                    if (mBinding.inputGroup.isVisible) {
                        dismiss()
                    }
                }
            }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommentInputBinding {
        // attachToParent is false because the fragment attaches the returned root itself.
        return CommentInputBinding.inflate(inflater, container, false)
    }

    /**
     * Runs after onCreateDialog, so canceling on outside touch ends up off. The window fills the
     * screen, and the keyboard overlays it instead of resizing it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setCanceledOnTouchOutside(false)
            it.window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The true set here is overridden with false in onStart.
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_CommentFullscreen)
            .apply { setCanceledOnTouchOutside(true) }
    }

    /**
     * Called after the doOnNext in initView. On error it shows a toast; on success it collapses
     * the input, hides the keyboard, confirms with a toast and logs analytics with the ids as
     * strings.
     */
    private fun dispatchResult(returnValue: Resource<StoryCommentPost>) {
        when (val state = returnValue.state) {
            is ResourceState.Error -> {
                val message = ErrorMessageFormatter.format(requireContext(), state.code, state.desc)
                ToastUtils.show(context, message)
            }
            ResourceState.Success -> {
                mBinding.realInput.clearFocus()
                mBinding.inputGroup.visibility = View.VISIBLE
                mBinding.realInputGroup.visibility = View.GONE
                InputMethodUtil.setSoftInputVisible(mBinding.realInput, false)
                ToastUtils.show(context, resources.getString(R.string.detail_comment_success))

                AnalyticsHelper.commentSuccess(
                    type.toString(),
                    bookId.toString(),
                    chapterId.toString(),
                    chapterCode
                )
            }
            else -> {
            }
        }
    }

    /**
     * The block passed to requireLoginThenRun opens the typing field, focuses it and asks for the
     * soft keyboard; the keyboard listener then keeps the groups in step.
     */
    fun inputClick() {
        requireLoginThenRun {
            mBinding.inputGroup.visibility = View.GONE
            mBinding.realInputGroup.visibility = View.VISIBLE
            mBinding.realInput.requestFocus()
            InputMethodUtil.setSoftInputVisible(mBinding.realInput, true)
        }
    }

    /**
     * When offline, only a toast is shown and nothing is sent. Otherwise, after the login gate,
     * (position, comment) is pushed into voteClickSubject.
     */
    private fun addLike(position: Int, comment: Comment) {
        if (!NetworkUtil.isConnected(context)) {
            ToastUtils.show(context, getString(R.string.no_network))
        } else {
            requireLoginThenRun {
                viewModel.voteClickSubject.onNext(Pair(position, comment))
            }
        }
    }

    private fun showMoreTips(highlightView: View, position: Int, commentId: Int, userId: Int) {
        // Inflated with no parent, so the popup root's layout params from XML are not applied.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.book_comment_popup_more, null)

        val tvDelete = view.requireViewById<TextView>(R.id.tooltips_delete)
        val tvReport = view.requireViewById<TextView>(R.id.tooltips_report)

        // The label and icon both depend on whether userId equals
        // RepositoryProvider.getStoreState(); the same test picks delete or block text and delete
        // or block icon.
        tvDelete.text = getString(
            if (userId == RepositoryProvider.getStoreState())
                R.string.delete else
                R.string.comment_block_text
        )
        tvDelete.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (userId == RepositoryProvider.getStoreState())
                R.drawable.ic_comment_more_delete else
                R.drawable.ic_comment_more_block,
            0, 0, 0
        )
        tvReport.text = getString(R.string.report_issue_menu)

        // The author of the comment may delete it, anyone else may only block its author.
        tvDelete.setOnClickListener(CommentMoreClickListener(userId, this, position, commentId))

        tvReport.setOnClickListener(CommentReportClickListener(this, commentId))

        // Anchored over the dialog root; the tip sits below the more button, aligned to its end
        // edge, and the guide takes the back press while it is shown.
        val guide = HighlightGuide(mBinding.root)
        guide.setParameter {
            HighlightTarget().apply {
                highLightView = highlightView
                tipView = view
                constraints = TipConstraints.BelowHighlight + TipConstraints.AlignHighlightEnd
            }
        }
        guide.interceptBackPressed()
        highlightGuide = guide
        guide.show()
    }

    /**
     * No dialog is shown here. After the login gate, it asks reportBookViewModel to block, and the
     * block-user subscription in initView handles the result.
     */
    fun showBlockDialog(position: Int, commentId: Int, blockUserId: String) {
        requireLoginThenRun {
            reportBookViewModel.blockUser(position, commentId, blockUserId)
        }
    }

    /**
     * The report dialog goes into childFragmentManager, so it belongs to this fragment. The chosen
     * reportType goes to reportComment, and the outcome is toasted by the report subscription.
     */
    fun showCommentReportDialog(commentId: Int) {
        requireLoginThenRun {
            val dialog = CommentReportDialog()
            dialog.onSelected = { reportType ->
                viewModel.reportComment(commentId, reportType)
            }
            dialog.show(childFragmentManager, null)
        }
    }

    /**
     * Holds the static click helper, the spam rule and newInstance.
     */
    companion object Factory {
        /** The comment list's child-view clicks: like, the more menu, or a row tap that closes the dialog. */
        @JvmStatic
        fun handleItemChildClick(fragment: CommentFloatFragment, adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) =
            fragment.onCommentChildClick(adapter, view, position)

        // Spam patterns: digits only, a chunk repeated four or more times,
        // five or more leading digits, or three or more whitespace characters in a row.
        private val RULE_REGEX = ("(?:^\\d+$)"
                + "|(?:(\\S+\\s*)\\1{3,})+"
                + "|(?:\\d{5,}.*)"
                + "|(?:.*\\s{3,}.*)").toRegex()

        /**
         * The bundle keys match those read by the lazy fields. Arguments must be set here, before
         * the dialog is shown, because requestCommentModel captures them once.
         */
        fun newInstance(
                type: Int,
                bookId: Int,
                chapterId: Int,
                chapterCode: Int,
                indexOfParagraph: Int = 0,
                isNight: Boolean = false)
                : CommentFloatFragment {
            return CommentFloatFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putInt("book_id", bookId)
                    putInt("chapter_id", chapterId)
                    putInt("chapter_code", chapterCode)
                    putInt("index_of_paragraph", indexOfParagraph)
                    putBoolean("is_night", isNight)
                }
            }
        }
    }
}
