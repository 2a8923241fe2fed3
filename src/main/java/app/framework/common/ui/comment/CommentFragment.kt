/*
 * Shows a book's comment list with its cover, title and score, and lets the user sort, page,
 * refresh, like, delete, report and post comments. User actions go to CommentViewModel or
 * ReportBookViewModel. Each result comes back on an Rx subject that onViewCreated subscribes to on
 * the main thread, and every subscription is handed to the base fragment's disposable helpers. The
 * adapter, sortType, commentCount and firstPage are shared by those subscribers: firstPage decides
 * whether an incoming page replaces or extends the list, and commentCount drives the total label.
 * The book id arrives as the "book_id" argument and is read in onAttach, before the view model is
 * first used.
 */
package app.framework.common.ui.comment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.CommentDialogFragment
import app.framework.common.ui.bookdetail.ReportBookViewModel
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.BookCommentsBinding
import com.google.android.play.core.assetpacks.ToastUtils
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import group.deny.highlight.HighlightGuide
import app.support.AppHelper
import highlight.HighlightTarget
import highlight.TipConstraints
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import app.model.Book
import org.json.JSONObject
import resource.ResourceState
import app.framework.common.CommonUtils

class CommentFragment : BaseFragment<BookCommentsBinding>(), ScreenAutoTracker {

    private var book: Book? = null
    private val mAdapter: CommentListAdapter by lazy { CommentListAdapter() }
    private lateinit var mStateHelper: DefaultStateHelper
    /**
     * 1 selects the first popup entry (comment_liked) and 0 the second (comment_latest); every
     * reload passes it to loadComments.
     */
    var sortType = 1
    /**
     * Total from the last page result; a successful delete lowers it by one.
     */
    private var commentCount = 0
    private var bookId= ""
    /**
     * Assigned only when the sort popup is first opened, so sortPopWindow throws
     * UninitializedPropertyAccessException if read before that.
     */
    private lateinit var mPopWindow: HighlightGuide
    /**
     * Holds the most recent comment options popup; null until showMoreTips runs.
     */
    private var highlightPopWindow: HighlightGuide? = null
    /** The comment options popup, for the Java option listeners that close it. */
    val mTipsPopWindow: HighlightGuide? get() = highlightPopWindow
    /**
     * Created on first access, which comes after onAttach has filled bookId; toInt throws if
     * book_id was missing or not a number.
     */
    val mViewModel: CommentViewModel by viewModels {
        CommentViewModel.Factory(bookId.toInt())
    }

    /**
     * Scoped to this fragment and built on first use, which is the blockUserResult subscription in
     * onViewCreated.
     */
    internal val mReportBookViewModel : ReportBookViewModel by lazy {
        ViewModelProvider(this,ReportBookViewModel.Factory()).get(ReportBookViewModel::class.java)
    }

    companion object {
        /** The decompiled Java listeners read the companion through this static field. */
        @JvmField
        val companion = this
        /**
         * Stores bookId under the same key onAttach reads.
         */
        fun createCommentFragment(bookId: String) = CommentFragment().apply { arguments = Bundle().apply { putString("book_id", bookId) } }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookCommentsBinding {
        return BookCommentsBinding.bind(inflater.inflate(R.layout.book_comment_list_frag, container, false))
    }

    /**
     * Accent colour for the selected sort entry, color_333333 for the others.
     */
    private fun getTextColor(isSelect: Boolean): Int {
        return  if(isSelect)ContextCompat.getColor(requireContext(), R.color.colorAccent) else ContextCompat.getColor(requireContext(), R.color.color_333333)
    }

    /**
     * Reads commentCount, so callers must update the count before calling this.
     */
    private fun updateCommentTotal() {
        mBinding.commentTotal.text = String.format(getString(R.string.dialog_comment_total_des), commentCount.toString())
    }


    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter lives as long as the fragment, not its view, so rows from an earlier view
        // would otherwise show again on a recreated list.
        mAdapter.data.clear()
        mBinding.commentListRefresh.setScollUpChild(mBinding.commentList)
        mBinding.commentList.adapter = mAdapter
        mBinding.commentList.layoutManager = LinearLayoutManager(context)
        // A like fires only for comments not yet liked. comment_more opens the options popup. Any
        // other child opens the reaction screen under request code 666, which onActivityResult
        // handles.
        mAdapter.setOnItemChildClickListener { _, itemView, position ->
            val comment = mAdapter.data[position]
            when (itemView.id) {
                R.id.comment_item_like_num -> if (!comment.isHasLiked) {
                    AddLikeAction(this,position,comment).invoke()
                }
                R.id.comment_more -> {
                    showMoreTips(itemView, comment.id,position)
                }
                else -> startActivityForResult(
                    CommentReactionActivity.newIntent(requireContext(), comment),
                    666
                )
            }
        }
        // The next page is appended by the comment list subscriber because the adapter is loading
        // and firstPage is false by then.
        mAdapter.setOnLoadMoreListener({ mViewModel.loadMore() }, mBinding.commentList)
        // Shows the label of the current order before any popup interaction.
        mBinding.commentsSize.text = if(sortType == 1) resources.getString(R.string.comment_liked) else resources.getString(R.string.comment_latest)
        mStateHelper = DefaultStateHelper(mBinding.stateLayout).apply {
            bindLifecycle(this@CommentFragment.viewLifecycleOwner)
            setEmptyState(R.drawable.ic_book_detail_comment_empty, getString(R.string.there_is_nothing))
            // Retry reloads in whichever order is currently selected.
            setErrorState(getString(R.string.something_went_wrong)) {
                mViewModel.loadComments(sortType)
            }
        }
        mBinding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        mBinding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.CollapsedAppBar)
        mBinding.appBar.addOnOffsetChangedListener(CommentAppBarListener(this))
        //顶部选项卡
        val sort = AppHelper.clicks(mBinding.sortRightLl).subscribe {
            // Marks the sort button selected while the popup is open; onDismiss clears it again.
            mBinding.rightSelect.isSelected = true
            val popWindow = HighlightGuide.with(this)
            popWindow.autoDismiss()
            popWindow.interceptBackPressed()
            popWindow.setParameter {
                val target = HighlightTarget()
                target.highLightView = mBinding.sortRightLl
                val dataList = listOf(resources.getString(R.string.comment_liked),resources.getString(R.string.comment_latest))
                val llView = layoutInflater.inflate(R.layout.ranking_pop_select_right,null)
                val rightLayout = llView.findViewById<LinearLayout>(R.id.ranking_pop_view)
                rightLayout?.apply {
                    removeAllViews()
                    dataList.forEachIndexed { index, s ->
                        val textView = layoutInflater.inflate(R.layout.ranking_pop_item_tab,rightLayout,false) as TextView
                        when (index) {
                            // The last entry gets 20dp bottom padding instead of 10. With two
                            // entries, index 0 gets 10/10 and index 1 gets 10/20.
                            dataList.size - 1 ->{
                                textView.setPadding(0, AppHelper.dp2px(10), 0, AppHelper.dp2px(20))
                            }
                            else -> textView.setPadding(0, AppHelper.dp2px(10), 0, AppHelper.dp2px(10))
                        }
                        textView.text = s
                        // Highlights the entry that matches sortType: index 0 when sortType is 1,
                        // index 1 when it is 0.
                        if(sortType == 1) {
                            textView.setTextColor(getTextColor(index == 0))
                        }
                        if(sortType == 0){
                            textView.setTextColor(getTextColor(index != 0))
                        }
                        textView.setOnClickListener { clicked ->
                            val selected = rightLayout.indexOfChild(clicked)
                            for (childIndex in 0 until rightLayout.childCount) {
                                (rightLayout.getChildAt(childIndex) as TextView).setTextColor(getTextColor(childIndex == selected))
                            }
                            // The mapping is inverted: entry 0 gives sortType 1, and entry 1 gives
                            // 0.
                            sortType = if (selected == 0) 1 else 0
                            mBinding.commentsSize.text = dataList[selected]
                            mPopWindow.dismiss()
                            // The old rows are emptied at once, so the previous order is not shown
                            // while the new one loads.
                            mAdapter.data.clear()
                            mAdapter.notifyDataSetChanged()
                            mViewModel.loadComments(sortType)
                        }
                        rightLayout.addView(textView)
                    }
                }

                target.tipView = llView
                target.constraints = TipConstraints.BelowHighlight + TipConstraints.AlignHighlightEnd
                target.margin = highlight.MarginOffset(end = util.dpToPx(13))
                target
            }
            popWindow.impl.onDismiss = {
                mBinding.rightSelect.isSelected = false
            }
            mPopWindow = popWindow
            mPopWindow.show()
        }
        compositeDisposable.add(sort)

        //发表评论
        val addComment = AppHelper.clicks(mBinding.addComment).subscribe {
            // The comment dialog is opened through checkLogin, and it gets the book id as a
            // number.
            checkLogin(action = {
                CommentDialogFragment.newInstance(bookId.toInt())
                    .show(childFragmentManager, "CommentDialogFragment")
            })
        }
        compositeDisposable.add(addComment)
        //刷新
        addDisposable(
            mBinding.commentListRefresh.refreshes()
                .doOnNext {
                    // The reload result comes through observeOn(main thread). By the time it is
                    // handled, firstPage is already true, so the page replaces the rows and the
                    // list scrolls to the top.
                    mViewModel.loadComments(sortType)
                    firstPage = true
                }
                .subscribe()
        )

        val blockUser = mReportBookViewModel.blockUserResult()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                val state = result.state
                val data = result.data
                // A successful block with data reloads the list in the current order and toasts
                // the desc of the result's third value.
                if (state is ResourceState.Success) {
                    if(data != null) {
                        mViewModel.loadComments(sortType)
                        ToastUtils.show(requireContext(), data.third.desc)
                    }
                } else if (state is ResourceState.Error) {
                    val message = CommonUtils.errorMessage(requireContext(), state.code, state.desc)
                    ToastUtils.show(context, message)
                }
            }
        addLazyDisposable { blockUser }

        //书籍信息
        val bookSubject = mViewModel.book
        addDisposable(
            bookSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    book = it
                }
                .doOnNext {
                    mBinding.bookTitle.text = book?.name
                    imageloader.GlideApp.with(mBinding.bookImage).load(book?.cover?.vert ?: "")
                        .error(R.drawable.default_cover)
                        .placeholder(R.drawable.place_holder_cover)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(mBinding.bookImage)
                    val score = book?.doubleScore
                    // A score of exactly 0 shows the no-score text and hides the number. Any other
                    // score is shown with one decimal, for example 4 as "4.0".
                    if (score != null && score == 0.0f) {
                        mBinding.scoreText.text = resources.getString(R.string.detail_no_score)
                        mBinding.tvScore.visibility = View.GONE
                    } else {
                        mBinding.tvScore.visibility = View.VISIBLE
                        mBinding.tvScore.text = String.format("%.1f", book?.doubleScore)
                        mBinding.scoreText.text = resources.getString(R.string.score)
                    }
                }
                .subscribe()
        )
        //评论列表
        val commentListSubject = mViewModel.commentList
        addDisposable(
            commentListSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateCommentTotal()
                    val state = it.state
                    val data = it.data
                    when {
                        state == ResourceState.Success -> {
                            mStateHelper.showContent()
                            if (data == null) {
                                // A Success without data returns here, before isRefreshing is
                                // reset at the end of this subscriber.
                                return@subscribe
                            }
                            val list = data.data
                            val total = data.total
                            commentCount = total
                            updateCommentTotal()
                            // A page is appended only while a load-more is under way and no
                            // refresh or sort change has set firstPage; otherwise it replaces the
                            // rows.
                            if (mAdapter.isLoading && !firstPage) {
                                mAdapter.addData(list)
                            } else {
                                mAdapter.setNewData(list)
                            }
                            // After a replacing page, the list scrolls to the top and the flag is
                            // cleared, so later pages append.
                            if (firstPage) {
                                mBinding.commentList.scrollToPosition(0)
                                firstPage = false
                            }
                            // Example: with total 25 and 20 rows loaded, loadMoreComplete keeps
                            // paging on; once the next 5 arrive, 25 <= 25 ends it.
                            if (total <= mAdapter.data.size) {
                                mAdapter.loadMoreEnd()
                            } else {
                                mAdapter.loadMoreComplete()
                            }
                        }
                        state is ResourceState.Complete -> {
                            // The empty state shows only when nothing is loaded, and load more is
                            // ended in both cases.
                            if (mAdapter.data.size == 0) {
                                mStateHelper.showEmpty()
                            } else {
                                mStateHelper.showContent()
                            }
                            mAdapter.loadMoreEnd()
                        }
                        state is ResourceState.Error -> {
                            // A failed later page keeps the loaded rows on screen. A failed first
                            // page or an empty list shows the error state, and the message is
                            // toasted either way.
                            if (mAdapter.data.isEmpty() || firstPage) {
                                mStateHelper.showError()
                            }
                            val message = CommonUtils.errorMessage(requireContext(), state.code, state.desc)
                            ToastUtils.show(context, message)
                        }
                        state == ResourceState.Loading -> {
                            if (mAdapter.data.isEmpty()) {
                                mStateHelper.showContent()
                            }
                        }
                        state == ResourceState.Empty -> {
                            mStateHelper.showEmpty()
                        }
                    }
                    // Every emission except a data-less Success reaches this line, which stops the
                    // pull-to-refresh spinner.
                    mBinding.commentListRefresh.isRefreshing = false
                }
        )

        val voteResultSubject = mViewModel.voteResult
        addDisposable(
            voteResultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val state = it.state
                    val data = it.data
                    if (state is ResourceState.Success) {
                        if (data != null) {
                            // data.first is the row position the vote was for; redrawing it shows
                            // the updated comment.
                            mAdapter.notifyItemChanged(data.first)
                        }
                    } else if (state is ResourceState.Error) {
                        val message = CommonUtils.errorMessage(requireContext(), state.code, state.desc)
                        ToastUtils.show(context, message)
                    }
                }
                .subscribe()
        )

        val clickVote = mViewModel.clickVote
        // throttleFirst lets only the first like through in each 1000 ms window and drops later
        // taps in that second. The comment that passes is marked liked and its row is redrawn at
        // once, before any server result.
        addDisposable(
            clickVote.hide()
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { (position, comment) ->
                    comment.isHasLiked = true
                    mAdapter.notifyItemChanged(position)
                }
                .subscribe()
        )

        addLazyDisposable {
            val reportResult = mViewModel.reportResult
            reportResult.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    val state = result.state
                    if (state is ResourceState.Success) {
                        // A successful report toasts the desc from the result data; an error
                        // toasts its message.
                        ToastUtils.show(requireContext(), result.data?.desc)
                    } else if (state is ResourceState.Error) {
                        val message = CommonUtils.errorMessage(requireContext(), state.code, state.desc)
                        ToastUtils.show(context, message)
                    }
                }
        }

        val deleteResult = mViewModel.deleteResult
        addDisposable(
            deleteResult.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val state = it.state
                    val data = it.data
                    if (state is ResourceState.Success) {
                        if (data != null) {
                            val item = mAdapter.getItem(data.first)
                            // The row is removed only if that position still holds the deleted
                            // comment's id, so a list that changed since the request loses no
                            // wrong row. Example: when commentCount drops from 1 to 0, the empty
                            // state is shown instead of a label update.
                            if (item != null && item.id == data.second) {
                                mAdapter.remove(data.first)
                                commentCount -= 1
                                if (commentCount > 0) {
                                    updateCommentTotal()
                                } else {
                                    mStateHelper.showEmpty()
                                }
                            }
                            // The host activity is told a delete succeeded, even when the row was
                            // no longer at that position.
                            requireActivity().setResult(Activity.RESULT_OK)
                        }
                    } else if (state is ResourceState.Error) {
                        val message = CommonUtils.errorMessage(requireContext(), state.code, state.desc)
                        ToastUtils.show(context, message)
                    }
                }
                .subscribe()
        )
    }

    @SuppressLint("InflateParams")
    private fun showMoreTips(highlightView: View, commentId: Int,position:Int) {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_more_tip_delete, null)
        // Tapping the popup body, outside its report entry, closes the popup and deletes the
        // comment at position.
        view.setOnClickListener {
            highlightPopWindow?.dismiss()
            MoreTipsDeleteAction(this@CommentFragment,position,commentId).invoke()
        }
        // Its report entry asks for a login, then shows the report reasons (ShowCommentReportDialogAction).
        view.requireViewById<View>(R.id.tooltips_report).setOnClickListener(ReportClickListener(this, commentId))
        val popWindow = HighlightGuide.with(this)
        popWindow.setParameter(MoreTipsHighlightTargetProvider(highlightView, view))
        // Replaces any earlier reference, so only the latest options popup can be dismissed
        // through mTipsPopWindow.
        highlightPopWindow = popWindow
        popWindow.show()
    }

    /**
     * True until a page replaces the rows; pull-to-refresh and the mSortChanged setter set it back
     * to true.
     */
    private var firstPage = true

    /** Set when the sort popup (SortPopClickListener) changes the order, so the next page replaces the list. */
    var mSortChanged: Boolean
        get() = firstPage
        set(value) { firstPage = value }

    /** The sort popup's guide and its entries' colour, for SortPopClickListener. */
    val sortPopWindow: HighlightGuide get() = mPopWindow
    fun getSortColor(selected: Boolean) = getTextColor(selected)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arguments = arguments
        if (arguments != null) {
            // Read here, before onViewCreated first touches mViewModel, whose factory needs the
            // id.
            bookId = arguments.getString("book_id") ?: ""
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 666 is the request code used for the reaction screen. On RESULT_OK the rows are dropped
        // and reloaded in the current order.
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            mAdapter.data.clear()
            mViewModel.loadComments(sortType)
        }

    }

    /**
     * Screen-tracking properties for ScreenAutoTracker, naming the page comment_all, the same
     * value getScreenUrl returns.
     */
    override fun getTrackProperties(): JSONObject {
        return JSONObject().put("\$title", "comment_all")
    }

    override fun getScreenUrl(): String {
        return "comment_all"
    }

}
