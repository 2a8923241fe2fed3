/*
 * Shows the page at the end of a book in the reader. It fills an Epoxy-style `EndController` from
 * several view-model streams: the book, the last-page author info, a dedicated coupon, recommended
 * books, share info, like results and coupon-prize results. It also reacts to item clicks routed
 * back through the controller's listener. Every subscription is made in `onViewCreated` and added
 * to the inherited `disposables`. The recommend list and the chosen end-page book live in the
 * controller, and the "read now" button reads them back. Loading the book starts a score lookup,
 * which can lead to a rating dialog.
 */
package app.framework.common.ui.reader.end

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import animation.showGiftSuccess
import animation.showGiftSuccessDialog
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.ScoreViewModel
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import app.framework.common.ui.gift.RewardListener
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.reader.ReaderActivity
import app.framework.common.ui.reader.dialog.end.RateDialog
import app.framework.common.widgets.DefaultStateHelper
import com.google.android.play.core.assetpacks.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.BookEndBinding
import dialog.LoadingDialog
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.util.ShareHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.model.DedicatedData
import app.model.LastPageBookInfo
import org.json.JSONObject
import resource.ResourceState
import errors.ErrorMessageFormatter
import app.work.WorkScheduler

/**
 * Acting as `RewardListener` lets the gift dialogs opened below call back into `onRewardResult`,
 * `onShowToast` and `onShowDialog`. As `ScreenAutoTracker` it reports the same "reader_end" name
 * used as the source throughout this fragment.
 */
class EndFragment : BaseFragment<BookEndBinding>(), RewardListener, ScreenAutoTracker {

    /**
     * The factory receives `mBookId`, so the arguments must already be set when this lazy value is
     * first read; here that first read happens in `onViewCreated`.
     */
    val mViewModel by lazy {
        ViewModelProvider(this, EndViewModel.Factory(mBookId)).get(EndViewModel::class.java)
    }

    lateinit var mStateHelper: DefaultStateHelper

    /**
     * Bundle.getInt returns 0 for a missing key, and a null bundle also gives 0, so a fragment
     * built without `getInstance` works with book id 0.
     */
    private val mBookId by lazy {
        arguments?.getInt("book_id") ?: 0
    }

    private val mScoreViewModel by lazy {
        ViewModelProvider(this, ScoreViewModel.Factory())
            .get(ScoreViewModel::class.java)
    }
    private val saViewModel by lazy {
        ViewModelProvider(this, SensorsAnalyticsViewModel.Factory())
                .get(SensorsAnalyticsViewModel::class.java)
    }
    /**
     * The controller keeps the recommend list, the selected end-page book and the continue chapter
     * id that the click handlers and `readNow` read back later.
     */
    private val controller by lazy { EndController() }

    /**
     * This is created on the first Loading share state, because it needs a context that only
     * exists once the fragment is attached.
     */
    private val mLoadingDialog by lazy {
        LoadingDialog(requireContext()).apply { message = getString(R.string.loading_message) }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookEndBinding {
        return BookEndBinding.bind(inflater.inflate(R.layout.read_end_fragment, container, false))
    }

    /**
     * The escaped dollar sign makes the key the literal text "$title" rather than a Kotlin string
     * template.
     */
    override fun getTrackProperties(): JSONObject? = JSONObject().put("\$title", "reader_end")
    /**
     * This plays the gift success animation in the frame and image from the binding, passing the
     * reward count it receives.
     */
    override fun onRewardResult(num: Int) {
        showGiftSuccess(mBinding!!.giftSuccessFrame, mBinding!!.giftSuccessImage, num, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding!!.apply {
            toolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }

            // This switches between content, empty and error views for `bookEndStatus`. Content is
            // shown only once a book arrives from `bookSubject`.
            mStateHelper = DefaultStateHelper(bookEndStatus).apply {
                attachLifecycle(viewLifecycleOwner)
                setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
                setErrorState(getString(R.string.something_went_wrong), EndFragmentClickListener(this@EndFragment))
            }

            bookEndList.layoutManager = LinearLayoutManager(requireContext())
            bookEndList.adapter = controller.adapter
        }

        // `hide()` exposes each subject only as an observable. `observeOn` moves handling to the
        // main thread because every handler touches views or shows dialogs.
        disposables.addAll(mViewModel.bookSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mBinding!!.toolbar.title = it.name
                mStateHelper.showContent()
                controller.setBook(it)
                // The score lookup starts only after the book is known. Its result arrives on the
                // `observeScore` subscription below.
                mScoreViewModel.searchScore(mBookId)
            }
            .subscribe())
        disposables.addAll(mViewModel.lastPageBookSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { controller.setLastPageBookInfo(it) }
            .subscribe())

        disposables.addAll(mViewModel.dedicatedCouponSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { controller.setDedicatedData(it) }
            .subscribe())
        // The "read now" button is visible only after a Success state. Empty and Error states hide
        // it.
        disposables.addAll(
            mViewModel.endPageBooks.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val state = it.state
                    when {
                        state == ResourceState.Success -> {
                            mBinding!!.readNow.visibility = View.VISIBLE
                            it.data?.apply {
                                // `mapIndexed` is used here only for its side effect of setting
                                // flags. For three books the flags become true, false, false, so
                                // the first recommendation starts out selected.
                                mapIndexed { index, recommend -> recommend.selected = index == 0 }
                                controller.setRecommend(this)
                                // The first recommendation becomes the end-page book whose id
                                // `readNow` opens.
                                controller.setEndPageBook(this[0])
                                // The first item is reported at position 0 with recommend id "10001",
                                // the same value the recommend show timer below uses.
                                saViewModel.startOrCancelBookShowTimer(true, "reader_end", ItemSensorData(this[0].bookId.toString(), 0, 0, recommendId = "10001"))
                                saViewModel.startRecommendShowTimer(true, "10001", "reader_end", 0);
                            }
                        }
                        state == ResourceState.Empty -> {
                            mBinding!!.readNow.visibility = View.GONE
                        }
                        state is ResourceState.Error -> {
                            mBinding!!.readNow.visibility = View.GONE
                            // The error code and description are formatted into a readable toast.
                            ToastUtils.show(requireContext(), ErrorMessageFormatter.format(requireContext(), state.code, state.desc))
                        }
                    }
                }
        )

        disposables.addAll(
            mViewModel.shareInfoSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result ->
                    val state = result.state
                    // Loading shows the dialog and both Success and Error dismiss it. Other states
                    // are ignored, so the dialog stays as it is.
                    when (state) {
                        is ResourceState.Loading -> mLoadingDialog.show()
                        is ResourceState.Success -> {
                            mLoadingDialog.dismiss()
                            result.data?.let { shareInfo ->
                                ShareHelper.shareText(requireContext(), shareInfo.link, shareInfo.title, shareInfo.content, shareInfo.img)
                                // Finish-benefit work is queued only when Success carries share
                                // data, right after the share sheet is started.
                                WorkScheduler.enqueueFinishBenefits()
                                // The share is reported with the book id.
                                AnalyticsHelper.logEvent("share", mBookId.toString())
                            }
                        }
                        is ResourceState.Error -> {
                            mLoadingDialog.dismiss()
                            ToastUtils.show(requireContext(), ErrorMessageFormatter.format(requireContext(), state.code, state.desc))
                        }
                        else -> {
                        }
                    }
                }
                .subscribe()
        )

        disposables.addAll(
            mViewModel.likeSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result ->
                    val state = result.state
                    // Like results give feedback by toast only. Loading and other states show
                    // nothing.
                    if (state is ResourceState.Error) {
                        ToastUtils.show(requireContext(), ErrorMessageFormatter.format(requireContext(), state.code, state.desc))
                    } else if (state == ResourceState.Success) {
                        ToastUtils.show(requireContext(), getResources().getString(R.string.like_success))
                    }
                }
                .subscribe())

        /** 专享券领取 */
        disposables.addAll(
            mViewModel.couponPrizeSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result ->
                    val state = result.state
                    if (state is ResourceState.Success) {
                        // On success only the controller is told, and it updates the coupon item
                        // itself.
                        controller.prizeSuccess()
                    } else if (state is ResourceState.Error) {
                        ToastUtils.show(requireContext(), ErrorMessageFormatter.format(requireContext(), state.code, state.desc))
                    }
                }
                .subscribe())

        disposables.addAll(
            mScoreViewModel.observeScore()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The rating dialog opens only when the score lookup succeeds and reports that
                    // the book has not been scored. It carries the same book id in its arguments.
                    if (it.state == ResourceState.Success && !it.data!!.isScore) {
                        RateDialog().apply {
                            arguments = Bundle().apply {
                                putInt("book_id", mBookId)
                            }
                        }.show(parentFragmentManager, null)
                    }
                }
                .subscribe()
        )

        // Clicks from controller items come back here, keyed by `viewId`. Unknown ids fall through
        // and do nothing.
        controller.setOnEpoxyItemClickedListener(object : EpoxyOnItemClickListener {
            override fun onClick(viewId: Int, data: Any?, position: String?, sensorsData: ItemSensorData?) {
            when (viewId) {
                1 -> {
                    controller.getRecommend()?.apply {
                        // The position string becomes the selected index, and a null position
                        // gives 0. For position "2", item 2 is selected and all others are
                        // cleared, item 2 becomes the end-page book, and the show timer is
                        // reported with 2 for both positions.
                        val index = position?.toInt() ?: 0;
                        mapIndexed { i, recommend ->
                            recommend.selected = i == index
                        }
                        controller.setRecommend(this)
                        controller.setEndPageBook(this[index])
                        saViewModel.startOrCancelBookShowTimer(true, "reader_end", ItemSensorData(
                            this[index].bookId.toString(), index, index, recommendId = "10001"))
                    }
                }
                // The gift dialog opens only after `requireLoginThenRun` runs the starter. This
                // fragment is the dialog's listener, so the reward callbacks land here.
                18 -> requireLoginThenRun(source = "reader_end", starter = {
                    val giftsFragment = GiftsPackVoteFragmentDialog.newInstance(mBookId, "reader_end", true)
                    giftsFragment.setSendGiftListener(this@EndFragment)
                    giftsFragment.show(childFragmentManager, null)
                })
                // This branch opens the same dialog as the one above, with an extra argument of 2.
                19 -> requireLoginThenRun(source = "reader_end", starter = {
                    val giftsFragment = GiftsPackVoteFragmentDialog.newInstance(mBookId, "reader_end", true, 2)
                    giftsFragment.setSendGiftListener(this@EndFragment)
                    giftsFragment.show(childFragmentManager, null)
                })
                20 -> {
                    // This only starts the request. The loading dialog and the share sheet are
                    // driven by the `shareInfoSubject` subscription above.
                    mViewModel.getShareInfo()
                }
                21 -> {
                    if (data is LastPageBookInfo) {
                        // The follow state toggles: 1 becomes 0, and any other value becomes 1.
                        // The controller is updated right away, without waiting for the request's
                        // result.
                        val updateFollowStatus = if (data.followStatus == 1) 0 else 1
                        mViewModel.follow(data.userId, updateFollowStatus)
                        controller.updateFollow(updateFollowStatus)
                    }
                }
                22 -> {
                    if (data is DedicatedData) {
                        // When `dirty` is set, tapping opens that book in the reader. Otherwise it
                        // claims the coupon prize, whose result arrives on `couponPrizeSubject`.
                        if (data.dirty) {
                            ReaderActivity.start(requireContext(), data.book.bookId, source = "reader_end", position = "1")
                        } else {
                            mViewModel.getDedicatedCouponPrize(data.event.eventId, data.event.prizeId)
                        }
                    }
                }
            }
        }
        })

        disposables.addAll(
            mBinding!!.readNow.clicks()
                .doOnNext {
                    // Nothing opens until a recommendation has set the end-page book id. A missing
                    // continue chapter falls back to chapter 0.
                    val bookId = controller.endPageBookId;
                    bookId?.let {
                        val chapterId = controller.continueChapterId ?: 0;
                        val context = requireContext()
                        context.startActivity(ReaderActivity.createIntent(context, it, chapterId, "reader_end", "1"));
                    }
                }
                .subscribe()
        )

    }

    /**
     * The message `s` is not used. The animation shows the vote-ticket drawable instead, passed
     * where `onRewardResult` passes a count.
     */
    override fun onShowToast(s: String) {
        showGiftSuccess(
            mBinding!!.giftSuccessFrame,
            mBinding!!.giftSuccessImage,
            R.drawable.ic_gift_vote_ticket_num,
            this)
    }
    override fun onShowDialog(name: String?) {
        showGiftSuccessDialog(mBinding!!.giftSuccessFrame, mBinding!!.giftSuccessImage, name, this)
    }

    override fun getScreenUrl(): String = "reader_end"

    companion object {
        /**
         * This stores the id under "book_id", the key that `mBookId` reads.
         */
        fun getInstance(bookId: Int) = EndFragment().apply { arguments = Bundle().apply { putInt("book_id", bookId) } }
    }
}
