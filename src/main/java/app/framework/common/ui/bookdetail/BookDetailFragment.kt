/*
 * Shows a book's detail page: a four-column Epoxy list built by DetailController, a blurred
 * header, and action buttons for reading, library, gifts, sharing, reporting and download.
 * onAttach reads the book id from the arguments. onViewCreated wires the clicks and subscribes to
 * the view models' streams, each pushing its result into the controller, a fields cache or the
 * loading dialog. Every subscription goes into disposables, and the stream handlers run on the
 * main thread. onResume re-queries score and library state each time the page returns, and
 * onLoginResult resumes actions that were held back by a login request code.
 */
package app.framework.common.ui.bookdetail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import app.framework.common.BaseFragment
import app.framework.common.ui.download.ChapterDownloadActivity
import app.framework.common.ui.gift.RewardListener
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.reader.ReaderActivity
import app.framework.common.widgets.DefaultStateHelper

import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.jakewharton.rxbinding3.view.clicks
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

import app.comment.Comment
import databinding.BookDetailFragBinding
import dialog.LoadingDialog
import effects.CoverBlurTransformation
import effects.RewardAnimator
import group.deny.app.analytics.BookEventTracker
import group.deny.highlight.HighlightGuide
import imageloader.GlideApp
import app.model.Book
import app.model.Recommend
import statusbar.StatusBarUtil

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import org.json.JSONObject

class BookDetailFragment: BaseFragment<BookDetailFragBinding>(), RewardListener, ScreenAutoTracker {

    /**
     * Assigned in onViewCreated; any use before then throws UninitializedPropertyAccessException.
     */
    lateinit var controller: DetailController
    /**
     * Latest book from the book stream, so the download paths can pass its name; null until the
     * first emission.
     */
    var book: Book? = null
    var recommendInfo: Recommend? = null
    /**
     * Size of the last non-empty comment emission, not a running total.
     */
    var lastCount = 0
    var isLoaded = false
    var bookId = ""
    /**
     * One list instance reused across emissions: it is cleared and refilled, so the controller
     * always receives the same object.
     */
    val totalComments by lazy { ArrayList<Comment>() }
    @JvmField
    var highlighter: HighlightGuide? = null

    private val recommendId by lazy { arguments?.getInt("recommend_id") ?: 0 }
    /** The ranking list the page was opened from (its recommend_id); 0 when none, so the top pager shows this book alone. */
    fun getRankIndex() = recommendId
    val rankType by lazy {
        arguments?.getString("rank_type").orEmpty()
    }
    val sourcePage by lazy {
        arguments?.getString("source_page") ?: "other"
    }
    var referrer: String = ""

    /**
     * Created on first access with bookId.toInt(), so bookId must already hold digits by then;
     * onAttach fills it before onViewCreated touches the model.
     */
    val mViewModel by lazy {
        ViewModelProvider(
            this,
            BookDetailViewModel.BookDetailViewModelFactory(bookId.toInt())
        ).get(BookDetailViewModel::class.java)
    }

    val mScoreViewModel: ScoreViewModel by lazy { ViewModelProvider(this, ScoreViewModel.Factory()).get(
        ScoreViewModel::class.java) }

    val mLoadingDialog by lazy {
        LoadingDialog(requireContext()).apply {
            message = getString(R.string.loading_message)
        }
    }

    val mReportBookViewModel: ReportBookViewModel by lazy { ViewModelProvider(this, ReportBookViewModel.Factory()).get(ReportBookViewModel::class.java) }
    private val saViewModel: SensorsAnalyticsViewModel by lazy { ViewModelProvider(this, SensorsAnalyticsViewModel.Factory()).get(
        SensorsAnalyticsViewModel::class.java) }
    /**
     * Each read wraps saViewModel in a fresh, already-initialised Lazy, so reading it creates the
     * view model if needed.
     */
    val sensorsViewModel: Lazy<SensorsAnalyticsViewModel> get() = lazyOf(saViewModel)

    var reportDialog: BookInfringementReportDialog? = null
    /**
     * Set in onViewCreated before the bookError subscription, which is the stream that calls
     * showError on it.
     */
    lateinit var stateHelper: DefaultStateHelper

    private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing "book_id" leaves bookId as an empty string rather than null.
        arguments?.let { bookId = it.getString("book_id").orEmpty() }
    }

    override fun onPause() {
        super.onPause()
        // The visibility tracker follows the list only between onResume and onPause, so
        // impressions are not counted while the page is hidden.
        epoxyVisibilityTracker.detach(mBinding.bookDetailList)
    }

    override fun onResume() {
        super.onResume()
        epoxyVisibilityTracker.attach(mBinding.bookDetailList)
        // toIntOrNull falls back to 0 here, so a non-numeric id queries score 0 instead of
        // throwing as toInt would.
        mScoreViewModel.searchScore(bookId.toIntOrNull() ?: 0)
        mViewModel.checkLibraryState()
        StatusBarUtil.setTransparent(requireActivity().window)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookDetailFragBinding {
        // Inflates without attaching to the container (false), leaving attachment to the fragment
        // machinery.
        return BookDetailFragBinding.bind(inflater.inflate(R.layout.book_detail_frag, container, false))
    }

    // Continues the action that had to wait for a login
    override fun onLoginResult(requestCode: Int, resultCode: Int) {
        // Only RESULT_OK acts; for example code 776 with a cancelled login does nothing, while 776
        // with OK rechecks the library state.
        if (requestCode == 665 && resultCode == Activity.RESULT_OK) {
            mViewModel.loadBook(bookId)
        } else if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
            mViewModel.refresh()
        } else if (requestCode == 776 && resultCode == Activity.RESULT_OK) {
            mViewModel.checkLibraryState()
        } else if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            mViewModel.loadBook(bookId)
            // book?.name is whatever the fragment holds at this moment and may still be null.
            ChapterDownloadActivity.start(requireContext(), bookId.toInt(), 0, book?.name)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports the product view once per view creation, using the id read in onAttach.
        BookEventTracker.trackProductView(bookId)
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        mBinding.bookDetailShare.setOnClickListener {
            mViewModel.requestShareInfo()
        }
        mBinding.bookDetailReport.setOnClickListener {
            // The report dialog opens once the book's report reasons arrive (ReportDialogObserver).
            mViewModel.requestReportItems()
        }
        mBinding.bookDetailDownload.setOnClickListener {
            requireLoginThenRun(666) {
                ChapterDownloadActivity.start(requireContext(), bookId.toInt(), 0, book?.name)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The default cover is scaled to 90x120 before the blur, so the header starts with a small
        // blurred placeholder.
        GlideApp.with(mBinding.headerBackground).load(R.drawable.default_cover)
            .override(90,120)
            .transform(CoverBlurTransformation(requireActivity().applicationContext))
            .into(mBinding.headerBackground)

        controller = DetailController()
        // All three click arguments are ignored; any "more" click asks the view model for further
        // comments.
        controller.bookCommentMoreClick = { _, _, _ -> mViewModel.loadMoreComments() }
        controller.setOnEpoxyItemClickedListener(BookDetailItemClickListener(this))
        // Null items are skipped; otherwise the visibility flag goes to the show timer together
        // with sourcePage.
        controller.setOnBookItemVisibleChangeListener { visible, item ->
            item?.let { saViewModel.startOrCancelBookShowTimer(visible, sourcePage, it) }
        }
        controller.setOnBookItemFullVisibleChangeListener { item, visible, position ->
            saViewModel.startRecommendShowTimer(visible, item, sourcePage, position)
        }

        // rankType takes priority: when it is set, its cached list fills the top pager and
        // recommendId is never consulted; when neither is set, no top books are given.
        if (rankType.isNotBlank()) {
            BookDetailCache.getBook(rankType)?.let {
                controller.setTopBooks(it)
            }
        } else {
            if(recommendId != 0) {
                BookDetailCache.getBook(recommendId.toString())?.let {
                    controller.setTopBooks(it)
                }
            }
        }

        // An item counts as a partial impression once 75 percent of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75

        // The controller's lookup gives each row its span out of 4: span 4 fills the width, span 1
        // takes a quarter.
        val gridLayoutManager = GridLayoutManager(requireContext(),4)
        gridLayoutManager.spanSizeLookup = controller.getSpanSizeLookup()

        mBinding.bookDetailList.run {
            // Keeps up to 20 off-screen rows bound, so scrolling back does not rebind them.
            setItemViewCacheSize(20)
            layoutManager = gridLayoutManager
            adapter = controller.adapter
            addItemDecoration(BookDetailSpacingDecoration())
            addOnScrollListener(BookDetailScrollListener(this@BookDetailFragment, gridLayoutManager))
        }
        mBinding.bookDetailAdd.isEnabled = true
        // Empty state shows an image and text; the error state's retry calls refresh, and the
        // helper follows the view lifecycle rather than the fragment's.
        val helper = DefaultStateHelper(mBinding.bookDetailListStatus)
        helper.setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
        helper.setErrorState(
            getString(R.string.something_went_wrong),
            View.OnClickListener {
                mViewModel.refresh()
            }
        )
        helper.attachLifecycle(viewLifecycleOwner)
        stateHelper = helper

        // Each clicks() subscription is added to disposables so it is released with the other
        // streams.
        val read = mBinding.bookDetailRead.clicks().subscribe {
            ReaderActivity.start(requireContext(), bookId.toInt())
        }
        disposables.add(read)
        val add = mBinding.clAddLibrary.clicks().subscribe {
            mViewModel.addToLibrary()
        }
        disposables.add(add)
        val send = mBinding.sendGift.clicks().subscribe {
            requireLoginThenRun(777) {
                GiftsPackVoteFragmentDialog.newInstance(bookId.toInt(), "detail").apply { setSendGiftListener(this@BookDetailFragment) }
                    .show(childFragmentManager, GiftsPackVoteFragmentDialog::class.java.name)
            }
        }
        disposables.add(send)

        // Several result streams below only dismiss the loading dialog; they close the spinner
        // another path opened once the request answers.
        val blockUser = mReportBookViewModel.observeBlockUser().observeOn(AndroidSchedulers.mainThread()).subscribe {
            mLoadingDialog.dismiss()
        }
        disposables.add(blockUser)
        val libraryFull = mViewModel.libraryFull.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mLoadingDialog.dismiss()
            }.subscribe()
        disposables.add(libraryFull)
        val book = mViewModel.book.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            this.book = it
            controller.setBook(it)
        }
        disposables.add(book)

        // Empty pages are filtered out so the shown comments stay; a page of 10 with total 42
        // replaces the list with those 10, sets lastCount to 10 and passes 42 as the total.
        val comment = mViewModel.comments.hide().filter {
            it.data.isNotEmpty()
        }.observeOn(AndroidSchedulers.mainThread()).subscribe {
            lastCount = it.data.size
            totalComments.clear()
            totalComments.addAll(it.data)
            controller.setComments(totalComments, it.total)
        }
        disposables.add(comment)

        val recommend = mViewModel.recommend.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            // isLoaded turns true on the first recommend emission and is never reset here.
            isLoaded = true
            recommendInfo = it
            controller.setRecommend(it)
        }
        disposables.add(recommend)

        val bookFav = mViewModel.bookFav.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            // A new BookFavObserver is built for every emission and invoked with it.
            BookFavObserver(this)(it)
        }
        disposables.add(bookFav)
        val bookError = mViewModel.bookError.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            stateHelper.showError()
        }
        disposables.add(bookError)
        val otherbooks = mViewModel.otherBooks.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            controller.setSameAuthorBooks(it)
        }
        disposables.add(otherbooks)
        val reportResult = mReportBookViewModel.chapterIssuesSubject.hide()
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                mLoadingDialog.dismiss()
            }
        disposables.add(reportResult)

        val reportCommentResult = mReportBookViewModel.commentReportSubject.hide()
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                mLoadingDialog.dismiss()
            }
        disposables.add(reportCommentResult)
        val voteResult = mViewModel.voteResult.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mLoadingDialog.dismiss()
                // A like changes its comment's count, which the comment rows show.
                controller.requestModelBuild()
            }.subscribe()
        disposables.add(voteResult)
        // debounce keeps only the last click after 1000 ms of quiet: taps at 0, 400 and 900 ms
        // trigger a single vote at about 1900 ms with the third tap's pair.
        val clickVoteProofread = mViewModel.voteClickSubject.hide()
            .debounce(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mViewModel.vote(it.first, it.second)
            }.subscribe()
        disposables.add(clickVoteProofread)
        val shareInfo = mViewModel.shareInfo.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Share info arrives in reply to requestShareInfo from the share button and is
                // handed to ShareInfoCallback.
                ShareInfoCallback(this)(it)
            }.subscribe()
        disposables.add(shareInfo)
        disposables.add(mViewModel.reportItems.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe { ReportDialogObserver(this)(it) })
        val rewardInfo = mViewModel.rewardInfo.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Reward info feeds the top-fans section; onRewardResult's refresh can send new
                // values here.
                controller.setTopFans(it)
            }.subscribe()
        disposables.add(rewardInfo)
        val deleteMessage = mViewModel.deleteMessage.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mLoadingDialog.dismiss()
            }.subscribe()
        disposables.add(deleteMessage)
        val extension = mViewModel.extension.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                controller.setBookExtension(it)
            }.subscribe()
        disposables.add(extension)

        val deleteResult = mViewModel.deleteResult.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
            }.subscribe()
        disposables.add(deleteResult)

        disposables.add(mScoreViewModel.observeScore().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Score results from searchScore in onResume go to ScoreObserver.
                ScoreObserver(this)(it)
            }.subscribe())

        disposables.add(mScoreViewModel.observeSubmit().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mLoadingDialog.dismiss()
            }.subscribe())

        disposables.add(mViewModel.bookListResult.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mLoadingDialog.dismiss()
            }.subscribe())
    }

    /**
     * Analytics identify this screen as "details", with the same value as its $title property.
     */
    override fun getScreenUrl() = "details"
    override fun getTrackProperties(): JSONObject = JSONObject().put("\$title", "details")
    override fun onRewardResult(id: Int) {
        // Plays the animation for the rewarded gift id, then refresh reloads the data the reward
        // changed.
        RewardAnimator.showReward(mBinding.giftSuccessFrame, mBinding.giftSuccessImage, id, this)
        mViewModel.refresh()
    }

    override fun onShowToast(msg: String) {
        // The vote ticket image plays and the message becomes the extension's ticket text.
        RewardAnimator.showReward(mBinding.giftSuccessFrame, mBinding.giftSuccessImage, R.drawable.ic_gift_vote_ticket_num, this)
        controller.updateExtension(msg)
    }

    override fun onShowDialog(toastValue: String?) {
        // toastValue may be null; it is passed on unchanged to showMessage.
        RewardAnimator.showMessage(mBinding.giftSuccessFrame, mBinding.giftSuccessImage, toastValue, this)
    }

    companion object

    /** The download button's action: opens the chapter download screen once logged in (code 666 resumes it). */
    fun onDownloadClicked(view: View) {
        requireLoginThenRun(666) {
            ChapterDownloadActivity.start(requireContext(), bookId.toInt(), 0, book?.name)
        }
        // The click is reported to analytics right away, whether or not the login has completed
        // yet.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
