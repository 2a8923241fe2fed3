/*
 * Shows a bottom-anchored dialog that lists comments for a book, chapter or paragraph, with an
 * input box to post a new one and per-row actions to like, report, delete or block. Arguments are
 * read lazily from the fragment bundle and become a RequestCommentModel, which feeds
 * CommentsViewModel. onViewCreated wires the Rx streams (text input, submit and vote clicks, and
 * each view model's result subject) into disposables. Each handle method then turns a Resource
 * state into adapter and status-layout changes. Paging reuses refresh through the adapter's
 * load-more callback, and commentCount drives the title only when the type argument is 5.
 */
package app.framework.common.ui.reader.dialog.comment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.bookdetail.CommentEditViewModel
import app.framework.common.ui.bookdetail.ReportBookViewModel
import app.framework.common.ui.comment.dialog.CommentReportDialog
import app.framework.common.ui.dialog.NormalDialog
import app.framework.common.ui.settings.CommonTwoDialog
import app.framework.common.widgets.DefaultStateHelper
import app.framework.common.BaseDialogFragment
import app.framework.common.injection.RepositoryProvider
import resource.Resource
import resource.ResourceState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.play.core.assetpacks.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.jakewharton.rxbinding3.widget.textChanges
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.CommentDialogBinding
import app.model.ComplaintChapter
import app.model.Notice
import app.model.Pagination
import group.deny.app.analytics.AnalyticsHelper
import app.framework.common.ui.comment.CommentListAdapter
import group.deny.highlight.HighlightGuide
import highlight.HighlightTarget
import highlight.TipConstraints
import io.reactivex.android.schedulers.AndroidSchedulers
import app.comment.Comment
import entity.StoryCommentPost
import network.NetworkUtil
import errors.ErrorMessageFormatter
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlin.Triple

class CommentsListDialog : BaseDialogFragment<CommentDialogBinding>() {

    /**
     * Created on first access through ViewModelProvider with this fragment as owner, so the
     * instance is kept across configuration changes of this fragment.
     */
    private val reportBookViewModel by lazy {
    ViewModelProvider(this, ReportBookViewModel.Factory()).get(ReportBookViewModel::class.java)
    }
    private val commentEditViewModel by lazy {
    ViewModelProvider(this, CommentEditViewModel.Factory()).get(CommentEditViewModel::class.java)
    }
    /**
     * Reads bookId, commentType, chapterId and indexOfParagraph once, on first access; later
     * changes to the arguments do not reach the view model.
     */
    private val requestCommentModel by lazy {
    RequestCommentModel(bookId, commentType, chapterId, indexOfParagraph)}
    val commentsViewModel by lazy {
        ViewModelProvider(this, CommentsViewModel.CommentsViewModelFactory(requestCommentModel)).get(CommentsViewModel::class.java)
    }
    private val adapter by lazy { CommentListAdapter() }

    /**
     * Each argument falls back to 0 when the key is absent or the fragment has no arguments at
     * all.
     */
    private val bookId: Int by lazy { arguments?.getInt("book_id", 0) ?: 0 }
    private val commentType by lazy {arguments?.getInt("type", 0) ?:0}
    private val chapterId: Int by lazy {arguments?.getInt("chapter_id", 0) ?: 0}
    /**
     * Used only for the analytics call after a successful post.
     */
    private val chapterCode: Int by lazy {arguments?.getInt("chapter_code", 0) ?: 0}
    private val indexOfParagraph: Int by lazy {arguments?.getInt("index_of_paragraph", 0) ?: 0}
    /**
     * Holds the options popup opened by showMoreTips so the delete, block and report handlers can
     * dismiss it; each new popup replaces the reference.
     */
    private var highlight: HighlightGuide? = null
    lateinit var stateHelper: DefaultStateHelper
    
    /**
     * Kept only for type 5: set from the page total in handleComments and decremented by
     * handleDelete, and both times written into the title.
     */
    private var commentCount = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommentDialogBinding {
        return CommentDialogBinding.bind(inflater.inflate(R.layout.dialog_comment_list, container, false))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The shown rows are cleared before the new request, so the list is rebuilt from the
        // response instead of keeping stale rows.
        if (requestCode == 2020 && resultCode == Activity.RESULT_OK) {
            adapter.data.clear()
            commentsViewModel.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only VIP users can focus the input and type. For others focus is off, but taps still
        // reach the clicks stream, which runs the login check.
        if (RepositoryProvider.isVipUser()) {
            mBinding.etComment.isFocusable = true
            mBinding.etComment.isFocusableInTouchMode = true
        } else {
            mBinding.etComment.isFocusable = false
        }
    }

    override fun onStart() {
        super.onStart()
         // The window is only available once the dialog exists, so the size, transparent
         // background and bottom gravity are applied here rather than at creation.
         dialog?.window?.run {
             setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
             setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
             setGravity(Gravity.BOTTOM)
         }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Type 2 gets its own title; for type 5, handleComments and handleDelete later overwrite
        // the title with the comment count.
        if (commentType == 2) {
            mBinding.titleView.text = resources.getString(R.string.reader_setting_send_comments)
        } else {
            mBinding.titleView.text = resources.getString(R.string.dialog_comment_loading_des)
        }
        
        // The helper follows the view lifecycle; its error state's retry action calls refresh
        // again.
        stateHelper = DefaultStateHelper(mBinding.statusLayout).apply {
            attachLifecycle(viewLifecycleOwner)

            setEmptyState(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            setErrorState(getString(R.string.something_went_wrong)) {
                commentsViewModel.refresh()
            }
        }
        mBinding.closeButton.setOnClickListener { dismiss() }
        mBinding.commentList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@CommentsListDialog.adapter
        }
        adapter.run {
            // Every load-more request calls refresh; handleComments appends the result because the
            // adapter reports isLoading at that point.
            setOnLoadMoreListener({
                commentsViewModel.refresh()
            }, mBinding.commentList)
        }

        // The submit button is only enabled while the input holds more than whitespace
        disposables.add(mBinding.etComment.textChanges()
            .doOnNext {
                // Whitespace is trimmed before counting: "   " gives length 0 and disables the
                // button, while " a " gives 1 and enables it.
                mBinding.btnSubmit.isEnabled = (mBinding.etComment.text?.trim()?.length ?: 0) > 0
            }
            .subscribe())

        // The action passed is empty, so a tap on the input only triggers the login check.
        disposables.add(mBinding.etComment.clicks()
            .doOnNext { requireLoginThenRun { } }
            .subscribe())

        // Cuts the input down to 500 characters
        disposables.add(mBinding.etComment.afterTextChangeEvents()
            .filter { (it.editable?.length ?: 0) > 500 }
            .doOnNext { event ->
                event.editable?.let { it.delete(500, it.length) }
            }
            .subscribe())

        // throttleFirst lets through the first click and drops any others within 400 ms. The text
        // is trimmed before the spam test, so leading and trailing spaces never count toward the
        // whitespace rule.
        disposables.add(mBinding.btnSubmit.clicks()
            .throttleFirst(400L, TimeUnit.MILLISECONDS)
            .map { mBinding.etComment.text.toString().trim() }
            .filter {
                // matches needs the whole text to fit one branch: "12345" fails the check and
                // shows the rule toast, while "good chapter" passes.
                if (spamRegex.matches(it)) {
                    ToastUtils.show(context, context?.getString(R.string.message_comment_error_rule))
                    false
                } else {
                    true
                }
            }
            .doOnNext {
                // The button and input stay disabled until observeResults emits; that stream
                // re-enables both and clears the text on any result.
                mBinding.btnSubmit.isEnabled = false
                mBinding.etComment.isEnabled = false
                commentEditViewModel.submitComment(commentType, bookId, chapterId, it, indexOfParagraph)
            }
            .subscribe())

        // Rows report child clicks with their adapter position, which onItemChildClick uses to
        // index adapter.data.
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position -> onItemChildClick(baseQuickAdapter, view, position) }

        // Block results come from ReportBookViewModel and are switched to the main thread before
        // they touch the adapter.
        val blockUser = reportBookViewModel.observeBlockUser()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleBlockUser(it) }
        addDisposable { blockUser }

        // hide() hands out the subject as a plain Observable, so this side can only read from it.
        disposables.add(commentsViewModel.commentsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { handleComments(it) }
            .subscribe())

        // The doOnNext step runs before dispatchResult for every emitted Resource, success or
        // error, so the input is always usable again.
        disposables.add(commentEditViewModel.observeResults()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mBinding.btnSubmit.isEnabled = true
                mBinding.etComment.isEnabled = true
                mBinding.etComment.text?.clear()
            }
            .subscribe(::dispatchResult))

        disposables.add(commentsViewModel.voteResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { handleVote(it) }
            .subscribe())

        // Fed by addLike through voteClickSubject. At most one vote per second gets through, and
        // each one marks its row as voting before the server result arrives.
        disposables.add(commentsViewModel.observeVoteClicks()
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { clickVoteProofread(it) }
            .subscribe())

        // Report outcomes only produce a toast; the list is left as it is.
        disposables.add(commentsViewModel.reportResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleReport(it) })

        disposables.add(commentsViewModel.deleteResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { handleDelete(it) }
            .subscribe())
    }

    /**
     * Neither back nor a touch outside cancels the dialog, so the close button's dismiss is the
     * way out.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomSheetEditStyle).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Left empty; all view setup happens in onViewCreated.
     */
    override fun initView() {
    }

    /**
     * Static entry points for Java callers; each forwards to the matching private member of the
     * given dialog.
     */
    companion object {
        // Rejects digits-only text, repeated words, long number runs and long whitespace runs
        @JvmField
        val spamRegex = "(?:^\\d+$)|(?:(\\S+\\s*)\\1{3,})+|(?:\\d{5,}.*)|(?:.*\\s{3,}.*)".toRegex()

        /** A comment row's child click on [dialog], as the R8-merged adapter listener hands it on. */
        @JvmStatic
        fun onItemChildClick(dialog: CommentsListDialog, adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) =
            dialog.onItemChildClick(adapter, view, position)

        /** The report entry of a comment's options popup on [dialog], as the Java listeners hand it on. */
        @JvmStatic
        fun onReportClick(dialog: CommentsListDialog, commentId: Int, view: View?) {
            // Performs the same three steps, in the same order, as the report listener in
            // showMoreTips.
            dialog.showCommentReportDialog(commentId)
            dialog.highlight?.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /** The delete-or-block entry of a comment's options popup on [dialog], as the Java listeners hand it on. */
        @JvmStatic
        fun onMoreTipsClick(userId: Int, dialog: CommentsListDialog, position: Int, commentId: Int, view: View?) =
            dialog.showMoreTipsDelete(userId, position, commentId, view)
    }

    /**
     * The cast assumes every row in the adapter is a Comment; position must be a valid index into
     * adapter.data.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val comment = adapter.data[position] as Comment
        when (view?.id) {
            R.id.comment_more -> {
                // The click target itself is looked up again to anchor the popup.
                val moreView = view!!.requireViewById<View>(R.id.comment_more)
                val commentId = comment.commentId
                val userId = comment.userId
                showMoreTips(moreView, commentId, userId, position)
            }
            R.id.comment_item_like_num -> {
                // Liking is refused without a connection: a toast is shown and nothing is sent.
                if (!NetworkUtil.isConnected(context)) {
                    ToastUtils.show(context, getString(R.string.no_network))
                    return
                }
                addLike(position, comment)
            }
        }
    }

    /**
     * The vote is pushed only after the login check runs its action; the throttled stream in
     * onViewCreated takes it from there.
     */
    private fun addLike(position: Int, comment: Comment) {
        requireLoginThenRun {
            commentsViewModel.voteClickSubject.onNext(Pair(position, comment))
        }
    }

    /**
     * The popup is inflated fresh on each call. Its first entry depends on authorship: the current
     * user's own comment shows delete, any other shows block, as does every comment when there is
     * no current user, because the id is then compared with null.
     */
    private fun showMoreTips(view: View, commentId: Int, userId: Int, position: Int) {
        val tooltipsView = LayoutInflater.from(requireContext()).inflate(R.layout.book_comment_popup_more, null)
        val delete = tooltipsView.requireViewById<TextView>(R.id.tooltips_delete).apply {
            text = getString(if (userId == RepositoryProvider.getCurrentUser()?.id) R.string.delete else R.string.comment_block_text)
            setCompoundDrawablesRelativeWithIntrinsicBounds((if (userId == RepositoryProvider.getCurrentUser()?.id)
                R.drawable.ic_comment_more_delete
            else
                R.drawable.ic_comment_more_block), ResourcesCompat.ID_NULL, ResourcesCompat.ID_NULL, ResourcesCompat.ID_NULL)
        }
        val report = tooltipsView.requireViewById<TextView>(R.id.tooltips_report).apply {
            text = getString(R.string.report_issue_menu)
        }
        delete.setOnClickListener { showMoreTipsDelete(userId, position, commentId, it) }
        report.setOnClickListener {
            showCommentReportDialog(commentId)
            highlight?.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The tip sits below the pressed button, aligned to its end edge.
        highlight = HighlightGuide(mBinding.root).apply {
            addTarget {
                HighlightTarget().apply {
                    highLightView = view
                    tipView = tooltipsView
                    constraints = TipConstraints.BelowHighlight + TipConstraints.AlignHighlightEnd
                }
            }
        }
        highlight?.show()
    }

    private fun showMoreTipsDelete(userId: Int, position: Int, commentId: Int, view: View?) {
        // The same author test as in showMoreTips, so the action matches the label the user
        // tapped.
        if (userId == RepositoryProvider.getCurrentUser()?.id) {
            // The comment is deleted only through the dialog's left button; the position and id
            // travel to handleDelete through the result Triple.
            CommonTwoDialog.newInstance(getString(R.string.comment_delete_title),
                    getString(R.string.comment_delete_desc),
                    leftContent = getString(R.string.delete_cap)).apply {
                onLeftClick = {
                    commentsViewModel.deleteComment(position, commentId)
                }
            }.show(childFragmentManager, "DetailDeleteCommentDialog")
        } else {
            // The blocked user's id is sent as a string together with the row position and comment
            // id.
            val blockUserId = userId.toString()
            val title = getString(R.string.dialog_block_title)
            val desc = getString(R.string.dialog_block_desc)
            val negative = getString(R.string.cancel_cap)
            val positive = getString(R.string.confirm_cap)
            NormalDialog().apply {
                arguments = Bundle().apply {
                    putString("dia_title", title)
                    putString("dia_desc", desc)
                    putString("dia_negative", negative)
                    putString("dia_positive", positive)
                }
                onPositive = {
                    reportBookViewModel.blockUser(position, commentId, blockUserId)
                }
            }.show(childFragmentManager, null)
        }
        // Runs in both branches, so the popup closes as soon as the confirmation dialog opens.
        highlight?.dismiss()

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Reporting also needs login; the reason chosen in CommentReportDialog is passed to
     * reportComment with the comment id.
     */
    private fun showCommentReportDialog(commentId: Int) {
        requireLoginThenRun {
            CommentReportDialog().run {
                onSelected = {
                    commentsViewModel.reportComment(commentId, it)
                }
                show(this@CommentsListDialog.childFragmentManager, null)
            }
        }
    }

    /**
     * Mutates the Comment held by the adapter and redraws its row; handleVote redraws the same
     * position again once the result arrives.
     */
    private fun clickVoteProofread(pair: Pair<Int, Comment>) {
        val  position = pair.first
        pair.second.voting = true
        adapter.notifyItemChanged(position)
    }

    /**
     * Loading and other states do nothing here. Success also logs type, book and chapter ids as
     * strings together with chapterCode.
     */
    private fun dispatchResult(res: Resource<StoryCommentPost>) {
        when (val state = res.state) {
            is ResourceState.Error -> {
                ToastUtils.show(context, ErrorMessageFormatter.format(requireContext(), state.code, state.message))
            }
            ResourceState.Success -> {
                ToastUtils.show(context, resources.getString(R.string.detail_comment_success))
                AnalyticsHelper.commentSuccess(commentType.toString(), bookId.toString(), chapterId.toString(), chapterCode)
            }
            else -> {}
        }
    }

    private fun handleBlockUser(res: Resource<Triple<Int, Int, Notice>>) {
        val state = res.state
        val data = res.data
        when(state) {
            is ResourceState.Success -> {
                // A successful block clears the whole list and reloads it instead of removing one
                // row; the toast text comes from the Notice in the Triple.
                data?.run {
                    adapter.data.clear()
                    commentsViewModel.refresh()
                    ToastUtils.show(requireContext(), this.third.desc)
                }
            }
            is ResourceState.Error -> {
                ToastUtils.show(context, ErrorMessageFormatter.format(requireContext(), state.code, state.message))
            }
            else -> {}
        }
    }

    /**
     * Maps each paging state to the adapter's load-more flags and the status layout.
     */
    private fun handleComments(res: Resource<Pagination<Comment>>) {
        val state = res.state
        val data = res.data

        when(state) {
            ResourceState.Success -> {
                mBinding.loadingLayout.visibility = View.GONE
                stateHelper.showContent()
                data?.run {
                    val newData = this.data
                    val total = this.total
                    // For type 5 the server total goes into the title, for example total 42
                    // formats the count string with "42".
                    if (commentType == 5) {
                        commentCount = total
                        mBinding.titleView.text = getString(R.string.reader_dialog_comment_total_des).format(commentCount.toString())
                    }
                    // While a load-more is running the page is appended; otherwise, as for the
                    // first page or after a clear, it replaces the rows.
                    if (adapter.isLoading) {
                        adapter.addData(newData)
                    }else {
                        adapter.setNewData(newData)
                    }
                    // If total is 25 and 20 rows are shown, loadMoreComplete allows another page;
                    // once 25 rows are shown, loadMoreEnd stops further requests.
                    if (total <= adapter.data.size) {
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                    }
                }
            }
            is ResourceState.Complete -> {
                // Complete ends paging whether or not anything was loaded.
                if (adapter.data.size == 0) {
                    stateHelper.showEmpty()
                } else {
                    stateHelper.showContent()
                }
                adapter.loadMoreEnd()
            }
            is ResourceState.Error -> {
                // The full-screen error appears only when no rows are shown; with rows present
                // they stay and only the load-more footer fails.
                if (adapter.data.isEmpty()) {
                    stateHelper.showError()
                    if (commentType == 5) {
                        mBinding.titleView.text = getString(R.string.dialog_comment_error)
                    }
                }
                adapter.loadMoreFail()
                ToastUtils.show(context, ErrorMessageFormatter.format(requireContext(), state.code, state.message))
            }
            ResourceState.Loading -> {
                // Moves the status layout off the empty or error view while the first request
                // runs.
                if (adapter.data.isEmpty()) {
                    stateHelper.showContent()
                }
            }
            // For type 5 the title shows a count of 0 instead of the error or loading text.
            ResourceState.Empty -> {
                stateHelper.showEmpty()
                if (commentType == 5) {
                    mBinding.titleView.text = getString(R.string.reader_dialog_comment_total_des).format("0")
                }
            }
            else -> {}
        }
    }

    private fun handleVote(res: Resource<Pair<Int, Comment>>) {
        val state = res.state
        val data = res.data

        when(state) {
            is ResourceState.Success -> {
                data?.run {
                    // first is the adapter position sent with the vote click, so only that row is
                    // redrawn.
                    adapter.notifyItemChanged(this.first)
                }
            }
            is ResourceState.Error -> {
                ToastUtils.show(context, ErrorMessageFormatter.format(requireContext(), state.code, state.message))
            }
            else -> {}
        }
    }

    private fun handleReport(res: Resource<ComplaintChapter>) {
        val state = res.state
        val data = res.data

        when(state) {
            is ResourceState.Success -> {
                ToastUtils.show(requireContext(), data?.desc)
            }
            is ResourceState.Error -> {
                ToastUtils.show(context, ErrorMessageFormatter.format(requireContext(), state.code, state.message))
            }
            else -> {}
        }
    }

    private fun handleDelete(res: Resource<Triple<Int, Int, Notice>>) {
        val state = res.state
        val data = res.data
        when(state) {
            is ResourceState.Success -> {
                data?.run {
                    // The row is removed only if the position still holds the deleted id: if
                    // position 3 was sent for comment 77 but the list changed, a different comment
                    // there is left untouched.
                    val comment = adapter.getItem(this.first)
                    if (comment != null && comment.commentId == this.second) {
                        adapter.remove(first)
                        if (commentType == 5) {
                            // Example: with commentCount at 1, the delete brings it to 0, the
                            // title shows 0 and the empty state is shown.
                            commentCount--
                            mBinding.titleView.text = getString(R.string.reader_dialog_comment_total_des).format(commentCount.toString())
                            if (commentCount <= 0) {
                                stateHelper.showEmpty()
                            }
                        }
                    }
                }
            }
            is ResourceState.Error -> {
                ToastUtils.show(context, ErrorMessageFormatter.format(requireContext(), state.code, state.message))
            }
            else -> {}
        }
    }

}
