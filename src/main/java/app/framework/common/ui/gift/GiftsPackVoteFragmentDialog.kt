/*
 * Shows a bottom-aligned, full-window dialog that hosts a pager of gift pages for one book.
 * Reward-pack, vote and reward results come from RewardViewModel subjects on the main thread. Each
 * result is passed to the optional RewardListener and closes the dialog, while an error shows a
 * toast and leaves the dialog open. All click and subject subscriptions go into one
 * CompositeDisposable, which is cleared when the view is destroyed. The book id and source come
 * from the arguments Bundle that newInstance fills, and are read lazily on first use.
 */
package app.framework.common.ui.gift

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.gift.giftwall.GiftWallActivity
import app.ui.binding.RewardDialogBinding
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import errors.ErrorMessageFormatter
import group.deny.app.analytics.AnalyticsHelper
import io.reactivex.internal.functions.Functions
import resource.ResourceState
import app.support.AppHelper

class GiftsPackVoteFragmentDialog : DialogFragment() {
    /**
     * Assigned in onCreateView. Any access before that throws.
     */
    private lateinit var mBinding: RewardDialogBinding
    private lateinit var giftAdapter: GiftPagerAdapter
    /**
     * Collects every subscription made in onViewCreated. clear() leaves the container usable, so a
     * recreated view can add new subscriptions to it.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Falls back to 0 when there are no arguments. The same id feeds the view model factory, the
     * pager adapter, the gift wall launch and analytics.
     */
    private val mBookId: Int by lazy { arguments?.getInt("book_id", 0) ?: 0 }
    private val showGiftNum: Boolean by lazy { arguments?.getBoolean("book_gift", false) ?: false }
    private val source: String by lazy { arguments?.getString("source_page") ?: "" }
    /**
     * This ViewModel is scoped to this fragment, and its factory is built with mBookId. It is
     * first touched in onViewCreated, so the arguments are already set by then.
     */
    private val mViewModel: RewardViewModel by lazy {
        ViewModelProvider(
            this,
            RewardViewModel.Factory(mBookId)
        )[RewardViewModel::class.java]
    }
    /**
     * When this is null, successful results still close the dialog but nothing is forwarded. It is
     * a plain field, so it is not restored if the fragment is recreated.
     */
    private var sendGiftListener: RewardListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent, so the root's layout attributes are not applied.
        // Its size comes from the window settings in onStart instead.
        mBinding = RewardDialogBinding.bind(
            layoutInflater.inflate(
                R.layout.dialog_gift_pack_vote,
                null,
                false
            )
        )
        return mBinding.root
    }

    override fun onDestroyView() {
        // Clearing before super stops subject emissions from reaching views that are being torn
        // down.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window fills the screen, sits at the bottom and has a transparent background, so
        // only the inflated layout is drawn.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        giftAdapter = GiftPagerAdapter(childFragmentManager, lifecycle, mBookId, source)
        mBinding.mainTypePager.offscreenPageLimit = 1
        mBinding.mainTypePager.adapter = giftAdapter

        // The pager neither saves nor restores its own state, so after recreation it starts from
        // the adapter built just above.
        mBinding.mainTypePager.isSaveEnabled = false

        disposables.add(
            AppHelper.clicks(mBinding.dialogRewardClose).subscribe(
                { dismiss() }
            )
        )
        disposables.add(
            AppHelper.clicks(mBinding.sendGiftInfo)
                .subscribe({
                    // The gift wall gets the book id as a string, and then this dialog closes.
                    GiftWallActivity.launch(requireContext(), mBookId.toString())
                    dismiss()
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
        // A tap on the backdrop closes the dialog, the same as the close button.
        disposables.add(
            AppHelper.clicks(mBinding.root).subscribe({ dismiss() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
        // A success with non-null data hands that data to onShowDialog and closes the dialog; a
        // success with null data leaves it open. An error toast is built from the error code and
        // description. Any other state is ignored.
        disposables.add(
            mViewModel.rewardPackSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                { resource ->
                    when (resource.state) {
                        is ResourceState.Success -> {
                            resource.data?.let {
                                sendGiftListener?.onShowDialog(it)
                                dismiss()
                            }
                        }
                        is ResourceState.Error -> {
                            ToastUtils.show(
                                requireContext(),
                                ErrorMessageFormatter.format(
                                    requireContext(),
                                    (resource.state as ResourceState.Error).code,
                                    resource.state.desc
                                )
                            )
                        }
                        else -> {}
                    }
                }
            )
        )

        // Unlike the reward-pack branch, a vote success always closes the dialog. The month-ticket
        // toast callback and the analytics event happen only when data is non-null.
        disposables.add(
            mViewModel.voteSubject.hide()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                { resource ->
                    when (resource.state) {
                        is ResourceState.Success -> {
                            resource.data?.let {
                                sendGiftListener?.onShowToast(it.bookMonthTicket)
                                AnalyticsHelper.trackCommentSuccess(mBookId.toString(), source)
                            }
                            dismiss()
                        }
                        is ResourceState.Error -> {
                            ToastUtils.show(
                                requireContext(),
                                ErrorMessageFormatter.format(
                                    requireContext(),
                                    (resource.state as ResourceState.Error).code,
                                    resource.state.desc
                                )
                            )
                        }
                        else -> {}
                    }
                }
            )
        )

        // The listener gets only the second component of the result data. The dialog closes on
        // success whether or not data is present.
        disposables.add(
            mViewModel.rewardSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                { resource ->
                    when (resource.state) {
                        is ResourceState.Success -> {
                            resource.data?.let {
                                sendGiftListener?.onRewardResult(it.second)
                            }
                            dismiss()
                        }
                        is ResourceState.Error -> {
                            ToastUtils.show(
                                requireContext(),
                                ErrorMessageFormatter.format(
                                    requireContext(),
                                    (resource.state as ResourceState.Error).code,
                                    resource.state.desc
                                )
                            )
                        }
                        else -> {}
                    }
                }
            )
        )
        // Reports view creation to the tracking helper once all subscriptions are in place.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * This must be called before any result arrives, or that result is dropped while the dialog
     * still closes.
     */
    fun setSendGiftListener(onSendGiftSuccessListener: RewardListener) {
        sendGiftListener = onSendGiftSuccessListener
    }

    companion object {
        /**
         * @param bookId 小说id
         * @param source 弹出来源
         * @param showGiftNum 是否显示更多礼物值
         * @param pagePosition 页面位置
         */
        fun newInstance(
            bookId: Int,
            source: String,
            showGiftNum: Boolean = false,
            pagePosition: Int = 0
        ): GiftsPackVoteFragmentDialog {
            // The keys here must match the ones the lazy properties read. A Bundle is used so the
            // values survive fragment recreation.
            val fragment = GiftsPackVoteFragmentDialog().apply {
                arguments = Bundle().apply {
                    putInt("book_id", bookId)
                    putBoolean("book_gift", showGiftNum)
                    putString("source_page", source)
                    putInt("page_position", pagePosition)
                }
            }
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This replaces the default dialog with one that uses the bottom-sheet style; onStart then
        // adjusts its window.
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }

    /**
     * Each lifecycle and visibility hook below calls super first and then reports the change to
     * the tracking helper.
     */
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }
    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }
    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }
}
