/*
 * Shows a book's chapter-download options and drives unlocking and downloading the selected range.
 * Book id, name and starting chapter come from the arguments that newInstance stores, and they
 * also feed the DownloadViewModel. The view model's subjects push the user's balance, the download
 * list, errors and refresh events into the views. The selected ChapterDownloadItem and the latest
 * User are cached in fields, so the unlock button's click handler can choose between opening
 * downloads, downloading, the payment flow or subscribing. A successful subscription returns
 * through refreshSubject and may start the WorkManager download, while a pay-result local
 * broadcast posts a delayed DownloadSwitchRunnable.
 */
package app.framework.common.ui.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import app.framework.common.BaseFragment
import app.framework.common.ui.dialog.NormalDialog
import app.framework.common.ui.download.manage.ChapterDownloadManageActivity
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import app.framework.common.ui.payment.dialog.RetainDialog
import app.framework.common.ui.payment.retain.RetainViewModel
import app.framework.common.widgets.DefaultStateHelper
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import androidx.viewbinding.ViewBinding
import dialog.LoadingDialog
import app.work.WorkScheduler
import group.deny.app.data.worker.DownloadChaptersWorkerNovelCat
import app.model.ChapterDownloadItem
import app.model.User
import java.util.concurrent.TimeUnit
import k3.NetworkUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import app.view.ViewFinder
import com.jakewharton.rxbinding3.view.clicks
import org.json.JSONObject
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.binding.ChapterDownloadBinding

class ChapterDownloadFragment : BaseFragment<ChapterDownloadBinding>(), ScreenAutoTracker {
    /**
     * Missing arguments fall back to 0 or an empty string. All three are read on first use, so the
     * arguments must be set before the view model is created or a download starts.
     */
    private val mBookId: Int by lazy {
        arguments?.getInt("book_id") ?: 0
    }

    private val mBookName: String by lazy {
        arguments?.getString("book_name") ?: ""
    }

    private val mChapterId: Int by lazy {
        arguments?.getInt("begin_chapter_id") ?: 0
    }

    /**
     * The factory passes the book id and starting chapter into the view model, so both arguments
     * are resolved the first time this is read; ViewModelProvider keeps one instance per fragment
     * across configuration changes.
     */
    val mViewModel by lazy {
        ViewModelProvider(
            this,
            DownloadViewModel.DownLoadViewModelFactory(
                mBookId,
                mChapterId
            )
        ).get(DownloadViewModel::class.java)
    }

    private val retainViewModel by lazy {
        ViewModelProvider(
            this,
            RetainViewModel.RetainViewModelFactory()
        ).get(RetainViewModel::class.java)
    }

    val mAdapter by lazy {
        DownloadAdapter()
    }

    /**
     * Shown while a subscription request is in flight and dismissed by either the refresh stream
     * or the chapter-error stream.
     */
    private val mSubscribeLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }


    lateinit var mStateHelper: DefaultStateHelper

    /**
     * Dedicated premium from the latest download list, added to coin and premium whenever the code
     * checks whether the user can afford the selected chapter.
     */
    private var downloadCount = 0

    /**
     * Set only by bindChapter; while it is null, clicks on the unlock button do nothing.
     */
    private var currentChapter: ChapterDownloadItem? = null

    /**
     * Latest user from userInfoSubject. Until the first emission it is null, so the button ignores
     * clicks and keeps its label.
     */
    private var user: User? = null

    /**
     * Main-thread handler for the delayed pay-result runnable; onPause clears its whole queue, so
     * a pending runnable does not run after the screen pauses.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                // Any non-null intent on the pay-result action schedules a DownloadSwitchRunnable
                // with argument 0, half a second later; the intent's extras are not read.
                mHandler.postDelayed(DownloadSwitchRunnable(this@ChapterDownloadFragment, 0), 500)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ChapterDownloadBinding {
        return ChapterDownloadBinding.bind(inflater.inflate(R.layout.chapter_download_frag, container, false))
    }


    /**
     * Reports the screen as download_chapter, the same name that getScreenUrl returns.
     */
    override fun getTrackProperties(): JSONObject {
        return JSONObject().put("\$title", "download_chapter")
    }

    override fun getScreenUrl(): String {
        return "download_chapter"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration at the end of onViewCreated, so the receiver is registered
        // only while the view exists.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(payResultReceiver)
    }

    override fun onPause() {
        super.onPause()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bind = mBinding as ChapterDownloadBinding
        // Attached to the view lifecycle rather than the fragment's; the error state's retry calls
        // mViewModel.refresh().
        DefaultStateHelper(bind.subPageState).apply {
            attachLifecycle(this@ChapterDownloadFragment.viewLifecycleOwner)
            setEmptyState(
                R.drawable.img_list_empty_state, getString(R.string.there_is_nothing)
            )
            setErrorState(getString(R.string.something_went_wrong)) {
                mViewModel.refresh()
            }
        }.also {
            mStateHelper = it
        }

        bind.toolbar.title = getString(R.string.download_chapter)


        bind.downloadList.layoutManager = LinearLayoutManager(requireContext())
        bind.downloadList.adapter = mAdapter
        // Row taps are handled by ChapterItemClickListener, which receives this fragment.
        bind.downloadList.addOnItemTouchListener(ChapterItemClickListener(this))
        bind.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        // All six subscriptions go into compositeDisposable. Each stream is observed on the main
        // thread because its handler touches views.
        compositeDisposable.addAll(
            bind.chapterDownloadUnlock.clicks()
                .subscribe {
                    // The order of checks matters. An already downloaded range opens the download
                    // manager, and a range with count 0 or less downloads directly. Otherwise the
                    // balance decides between payment and subscription.
                    currentChapter?.let { chapter ->
                        user?.let { userInfo ->
                            if (mViewModel.isChaptersDownloaded(chapter.chapterNum, chapter.chapterId)) {
                                ChapterDownloadManageActivity.start(requireContext(), mBookId)
                                activity?.finish()
                            } else if (chapter.count <= 0) {
                                downloadChapters(chapter)
                            } else if (userInfo.coin + userInfo.premium + downloadCount < chapter.realPrice) {
                                PaymentDialogFragment.newInstance(
                                    source = mBookId.toString(),
                                    sourcePage = "download_chapter"
                                ).apply {
                                    // On dismissal the retain flag stays true only if it was
                                    // already true and the dialog reports a first subscribe. A
                                    // retain dialog is shown only when consumeRetainInfo returns
                                    // info that carries retainChargeInfo.
                                    onDismissCallback = { firstSubscribe ->
                                        retainViewModel.isFirstRetain = firstSubscribe && retainViewModel.isFirstRetain
                                        retainViewModel.consumeRetainInfo()?.let { info ->
                                            info.retainChargeInfo?.let { retainInfo ->
                                                val dialog = RetainDialog.create(
                                                    retainInfo.coinNum.toString(),
                                                    retainInfo.premiumNum.toString(),
                                                    retainInfo.badgeText,
                                                    ViewFinder.formatPrice(retainInfo.priceValue / 100f, retainInfo.currencyCode),
                                                    ViewFinder.formatPrice(retainInfo.originalPrice / 100f, retainInfo.currencyCode),
                                                    retainInfo.badgeColor,
                                                    info.title,
                                                    info.content
                                                )
                                                dialog.listener = ChapterRetainDialogListener(
                                                    this@ChapterDownloadFragment,
                                                    dialog,
                                                    retainInfo
                                                )
                                                dialog.show(this@ChapterDownloadFragment.childFragmentManager, "retainDialog")
                                            }
                                        }
                                    }
                                }.show(childFragmentManager, "PaymentDialogFragment")
                                // Requested after the payment dialog is shown and consumed in its
                                // dismiss callback; when consumeRetainInfo yields nothing at that
                                // point, no retain dialog appears.
                                retainViewModel.requestRetainInfo()
                            } else {
                                // The check keeps a second click during a pending request from
                                // calling show on a dialog that is already visible.
                                if (!mSubscribeLoadingDialog.isShowing) {
                                    mSubscribeLoadingDialog.show()
                                }
                                // Passes the selected chapter's chapterNum together with the
                                // fragment's starting chapter. The outcome arrives on
                                // refreshSubject or chapterErrorSubject.
                                mViewModel.subscribeChapters(chapter.chapterNum, mChapterId)
                            }
                        }
                    }
                },
            mViewModel.userInfoSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The button state is recomputed here, as in bindChapter, because it depends
                    // on both the user and the current chapter, and either one may arrive first.
                    user = it
                    bind.coinValue.text = it.coin.toString()
                    bind.voucherValue.text = it.premium.toString()
                    currentChapter?.let { chapter ->
                        if (mViewModel.isChaptersDownloaded(chapter.chapterNum, chapter.chapterId)) {
                            bind.chapterDownloadUnlock.text = getString(R.string.to_check_downloads)
                            bind.chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.colorAccentAlpha))
                            bind.chapterDownloadUnlock.setTextColor(resources.getColor(R.color.colorAccent))
                        } else if (chapter.count > 0) {
                            if (it.coin + it.premium + downloadCount < chapter.realPrice) {
                                bind.chapterDownloadUnlock.text = getString(R.string.subscribe_button_get_coins)
                                bind.chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.colorAccent))
                                bind.chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                            } else {
                                bind.chapterDownloadUnlock.text = getString(R.string.chapter_download_unlock)
                                bind.chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.colorAccent))
                                bind.chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                            }
                        } else {
                            bind.chapterDownloadUnlock.text = getString(R.string.detail_download)
                            bind.chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.colorAccent))
                            bind.chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                        }
                    }
                }
                .subscribe(),
            mViewModel
                .downloadListSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // downloadCount is updated before bindChapter runs, so its affordability check
                    // uses the new dedicated premium.
                    downloadCount = it.dedicatedPremium
                    bind.gemsValue.text = it.dedicatedPremium.toString()
                    if (it.data.isNotEmpty()) {
                        mAdapter.setNewData(it.data)
                        // The adapter's selectedPosition indexes the new list, so it must fall
                        // within the new data's size.
                        bindChapter(it.data[mAdapter.selectedPosition])
                        mStateHelper.showContent()
                    } else {
                        mStateHelper.showEmpty()
                    }
                }
                .subscribe(),
            mViewModel
                .downloadListErrorSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mStateHelper.showError()
                }
                .subscribe(),
            mViewModel
                .refreshSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (mSubscribeLoadingDialog.isShowing) {
                        mSubscribeLoadingDialog.dismiss()
                    }
                    // After a successful subscription, a checked switch starts downloading the
                    // current chapter; an unchecked switch shows a success toast and closes the
                    // activity.
                    if (bind.autoLoadSwitch.isChecked) {
                        currentChapter?.let { downloadChapters(it) }
                    } else {
                        ToastUtils.show(requireContext(), getString(R.string.download_success_unlock))
                        requireActivity().finish()
                    }
                }
                .subscribe(),
            mViewModel
                .chapterErrorSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (mSubscribeLoadingDialog.isShowing) {
                        mSubscribeLoadingDialog.dismiss()
                    }
                    // The pair's second element is the message shown to the user.
                    ToastUtils.show(requireContext(), it.second)
                }
                .subscribe()
        )

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(payResultReceiver, IntentFilter("elritix.intent.action.PAY_RESULT"))

    }

    /**
     * Makes the chapter the current selection and refreshes the price views and the button. The
     * unlock count, price, coin icon and auto-load switch are hidden when count is 0 or less.
     */
    fun bindChapter(chapter: ChapterDownloadItem) {
        currentChapter = chapter
        (mBinding as ChapterDownloadBinding).apply {
            downloadUnlockNum.text = String.format(
                getString(R.string.download_chapter_unlock_nums),
                chapter.count
            )
            downloadUnlockCoin.text = chapter.realPrice.toString()
            downloadUnlockNum.visibility = if (chapter.count > 0) View.VISIBLE else View.GONE
            downloadUnlockCoinImg.visibility = if (chapter.count > 0) View.VISIBLE else View.GONE
            downloadUnlockCoin.visibility = if (chapter.count > 0) View.VISIBLE else View.GONE
            autoLoadSwitch.visibility = if (chapter.count > 0) View.VISIBLE else View.GONE
            autoLoadSwitchDesc.visibility =
                if (chapter.count > 0) View.VISIBLE else View.GONE
            // The button's label and colours are left unchanged until userInfoSubject has
            // delivered a user, because the affordability check needs the balance.
            user?.let {
                if (mViewModel.isChaptersDownloaded(chapter.chapterNum, chapter.chapterId)) {
                    chapterDownloadUnlock.text = getString(R.string.to_check_downloads)
                    chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.colorAccentAlpha))
                    chapterDownloadUnlock.setTextColor(resources.getColor(R.color.colorAccent))
                } else if (chapter.count > 0) {
                    if (it.coin + it.premium + downloadCount < chapter.realPrice) {
                        chapterDownloadUnlock.text = getString(R.string.subscribe_button_get_coins)
                        chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.colorAccent))
                        chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                    } else {
                        chapterDownloadUnlock.text = getString(R.string.chapter_download_unlock)
                        chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.colorAccent))
                        chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                    }
                } else {
                    chapterDownloadUnlock.text = getString(R.string.detail_download)
                    chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.colorAccent))
                    chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                }
            }
        }
    }

    private fun downloadChapters(chapter: ChapterDownloadItem) {
        // Without a network, only a toast is shown; nothing is queued and no dialog appears.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.show(context, getString(R.string.no_network))
            return
        }

        // A result of 0 means a task already exists and only a toast is shown. A result of 1
        // selects the start wording for the dialog below, and any other value selects the pending
        // wording.
        val type = mViewModel.downloadChapter(chapter.chapterId, chapter.chapterNum)
        if (type == 0) {
            ToastUtils.show(requireContext(), getString(R.string.download_have_task))
        } else {
            // Input for DownloadChaptersWorkerNovelCat: count carries chapterNum, end_chapter_id
            // carries the selected chapter, and start_chapter_id carries the fragment's starting
            // chapter.
            val params = workDataOf(
                "book_id" to mBookId,
                "book_name" to mBookName,
                "count" to chapter.chapterNum,
                "end_chapter_id" to chapter.chapterId,
                "start_chapter_id" to mChapterId
            )

            // Unique work name, also used as the request's tag
            val workName = "DownloadChaptersWorkerNovelCat".format(":$mBookId")
            // Runs only while a network is connected. On retry, the delay grows linearly from 10
            // seconds: 10 s, then 20 s, then 30 s.
            val request = OneTimeWorkRequest.Builder(DownloadChaptersWorkerNovelCat::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .setInputData(params)
                .addTag(workName)
                .build()
            // APPEND_OR_REPLACE chains this request after any unfinished work under the same name,
            // and starts a fresh chain when the earlier work failed or was cancelled.
            WorkScheduler.workManager
                .beginUniqueWork(workName, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
                .enqueue()
            val title = getString(R.string.download_chapter_notice_title)
            val desc = if (type == 1)
                getString(R.string.download_chapter_notice_desc_start)
            else
                getString(R.string.download_chapter_notice_desc_pending)
            val negative = getString(R.string.download_chapter_notice_negative)
            val positive = getString(R.string.download_chapter_notice_positive)

            // NormalDialog takes its text from the dia_* argument keys. Either button closes the
            // activity; the positive one first opens the download manager for this book.
            val dialog = NormalDialog()
            dialog.arguments = Bundle().apply {
                putString("dia_title", title)
                putString("dia_desc", desc)
                putString("dia_negative", negative)
                putString("dia_positive", positive)
            }
            dialog.onPositive = {
                ChapterDownloadManageActivity.start(requireContext(), mBookId)
                activity?.finish()
            }
            dialog.onNegative = {
                activity?.finish()
            }
            dialog.show(childFragmentManager, "DownloadStartDialog")
        }
    }

    /** The screen's view model, as the Java tasks read it. */
    val viewModel: DownloadViewModel get() = mViewModel

    companion object {
        /** Read by the Java tasks (a decompiler marker). */
        @JvmField
        val companion = this

        /**
         * Stores the argument keys that the lazy fields above read.
         */
        fun newInstance(bookId: Int, beginChapterId: Int, bookName: String) = ChapterDownloadFragment().apply {
            arguments = android.os.Bundle().apply { putInt("book_id", bookId); putInt("begin_chapter_id", beginChapterId); putString("book_name", bookName) }
        }
    }

}
