/*
 * Shows a bottom-anchored dialog for unlocking a batch of chapters of one book in one purchase.
 * onAttach copies the book, chapter and type from the arguments, and the lazily built
 * SubscribeViewModel is keyed on those values, so it is first touched in onViewCreated, after they
 * are set. The view model's availableIds stream enables the batch sizes and picks one by default.
 * A selection asks the view model for a quote, which comes back on subscriptionState and is drawn
 * by bindDetailInfo. purchasedIds closes the dialog, catalogEntries reports errors, and the loaded
 * user summary refreshes the balance and redraws the last quote.
 */
package app.framework.common.ui.reader

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseDialogFragment
import app.framework.common.injection.RepositoryProvider
import app.ui.binding.BulkUnlockDialogBinding
import com.noveldawn.app.R
import errors.ErrorMessageFormatter
import app.model.BatchSubscribeInfo

class BatchSubscribeFragment : BaseDialogFragment<BulkUnlockDialogBinding>() {

    /**
     * Filled from the "book_id" argument in onAttach and read by the view model factory, so it
     * must be set before viewModel is first accessed.
     */
    var bookId = 0
    private var chapterId = 0
    private var type = 0
    private var bookName: String = ""

    /**
     * The last quote drawn by bindDetailInfo, kept so that a later balance load can redraw it
     * against the new coin totals; null until the first quote arrives.
     */
    var detailInfo: BatchSubscribeInfo? = null

    /**
     * Built on first access because the factory arguments exist only after onAttach; a
     * ViewModelProvider scoped to this fragment returns the same instance on later accesses.
     */
    val viewModel: SubscribeViewModel by lazy {
        ViewModelProvider(
            this,
            SubscribeViewModel.SubscribeViewModelFactory(
                bookId, chapterId, type
            )
        )[SubscribeViewModel::class.java]
    }

    override fun initView() {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BulkUnlockDialogBinding {
        return BulkUnlockDialogBinding.bind(
            inflater.inflate(R.layout.unlock_bulk_frag, container, false),
        )
    }

    /**
     * A plain Dialog; its window size, position and background are set later in onStart.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCancel(dialog: DialogInterface) {}

    /**
     * Makes the four batch options act as one exclusive group: passing bulkUnlockNext50 checks
     * only the 50 option and clears the other three.
     */
    fun setCheckedView(v: View) {
        mBinding.bulkUnlockNext10.isChecked = (v == mBinding.bulkUnlockNext10)
        mBinding.bulkUnlockNext50.isChecked = (v == mBinding.bulkUnlockNext50)
        mBinding.bulkUnlockNext100.isChecked = (v == mBinding.bulkUnlockNext100)
        mBinding.bulkUnlockNextAll.isChecked = (v == mBinding.bulkUnlockNextAll)
    }

    /**
     * With no arguments every id stays 0 and the name stays empty.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = arguments
        if (args != null) {
            bookId = args.getInt("book_id")
            bookName = args.getString("book_name", "")
            chapterId = args.getInt("chapter_id")
            type = args.getInt("type")
        }
    }

    /**
     * Turns the dialog into a full-width sheet at the bottom of the screen with a transparent
     * window background, so only the layout's own background shows.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //书名
        mBinding.bulkUnlockBookName.text = bookName
        mBinding.subscribeDiscountImg.visibility = View.GONE
        mBinding.bulkUnlockNext10.setOnClickListener(ReaderClickListener(this, 0))
        // The 50 option is handled inline: it checks itself, shows the spinner until a quote or an
        // error arrives, and asks the view model for 50 chapters.
        mBinding.bulkUnlockNext50.setOnClickListener {
            setCheckedView(it)
            mBinding.bulkUnlockLoading.visibility = View.VISIBLE
            viewModel.selectChapter(50)
        }
        mBinding.bulkUnlockNext100.setOnClickListener(ReaderClickListener2(this, 0))
        mBinding.bulkUnlockNextAll.setOnClickListener(ReaderOptionClickListener(this, 0))
        mBinding.subscribeDedicatedTips.setOnClickListener(ShowTipsClickListener(this))
        mBinding.bulkUnlockButton.setOnClickListener(ClickHandler(this, 0))

        // Each stream is observed on the main thread because every handler writes to views; hide()
        // passes on only an Observable view of each stream.
        val disposable = viewModel.subscriptionState.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { detailInfo ->
                    bindDetailInfo(detailInfo)
                }
        // Options are enabled only when enough chapters remain, e.g. 60 available ids enable All,
        // 50 and 10 but not 100, and the All label shows 60.
        val disposable2 = viewModel.availableIds.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { availableIds ->
                    mBinding.bulkUnlockNextAll.isEnabled = availableIds.isNotEmpty()
                    mBinding.bulkUnlockNext100.isEnabled = availableIds.size >= 100
                    mBinding.bulkUnlockNext50.isEnabled = availableIds.size >= 50
                    mBinding.bulkUnlockNext10.isEnabled = availableIds.size >= 10
                    mBinding.bulkUnlockNextAll.setText(
                        requireContext().run {
                            getString(R.string.bulk_unlock_next_all, availableIds.size)
                        }
                    )
                    // Picks a default by simulating a tap, which runs that option's listener: 60
                    // ids select the 10 option, 7 ids select All, and 0 ids hide the spinner and
                    // show the empty-chapters toast instead.
                    if (availableIds.size >= 10) {
                        mBinding.bulkUnlockNext10.callOnClick()
                    } else if (availableIds.isNotEmpty()) {
                        mBinding.bulkUnlockNextAll.callOnClick()
                    } else {
                        mBinding.bulkUnlockLoading.visibility = View.GONE
                        com.google.android.play.core.assetpacks.ToastUtils.show(requireContext(), getString(R.string.bulk_unlock_empty_chapters))
                    }
                }

        // Any emission means the purchase finished, so the spinner is hidden and the dialog
        // closed; the emitted value is not read.
        val disposable3 = viewModel.purchasedIds.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                    mBinding.bulkUnlockLoading.visibility = View.GONE
                    dismiss()
                }

        // The pair's first and second values go to ErrorMessageFormatter to build the toast text,
        // and the spinner is hidden so another option can be tried.
        val disposable4 = viewModel.catalogEntries.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { catalog ->
                    com.google.android.play.core.assetpacks.ToastUtils.show(requireContext(), ErrorMessageFormatter.format(requireContext(), catalog.first, catalog.second))
                    mBinding.bulkUnlockLoading.visibility = View.GONE
                }

        //更新余额显示
        val disposable5 = RepositoryProvider.getUserRepository().loadSummary()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                // Redraws the last quote so the unlock or get-coins label is recomputed with the
                // fresh balance; skipped when no quote has arrived yet.
                detailInfo?.let {
                    bindDetailInfo(it)
                }
                mBinding.bulkUnlockBalance.text = getString(
                    R.string.subscribe_balance_hint,
                    it.coin.toString(),
                    it.premium.toString()
                )
            }
        // Groups the five subscriptions into one CompositeDisposable handed to the base class
        // through addDisposable.
        addDisposable { io.reactivex.disposables.CompositeDisposable(disposable, disposable2, disposable3, disposable4, disposable5) }
    }

    /**
     * Stores the quote, hides the spinner and enables the button, then fills the count, dedicated
     * balance, button label and price rows from it.
     */
    private fun bindDetailInfo(detailInfo: BatchSubscribeInfo) {
        this.detailInfo = detailInfo
        mBinding.bulkUnlockLoading.visibility = View.GONE
        mBinding.bulkUnlockRealCount.text = getString(R.string.bulk_unlock_real_count, detailInfo.count)
        mBinding.bulkUnlockButton.isEnabled = true
        // The dedicated row is shown only when dedicatedPremium is positive, and its text is set
        // only in that case.
        mBinding.subscribeDedicatedContainer.visibility = if (detailInfo.dedicatedPremium > 0) View.VISIBLE else View.GONE
        if (detailInfo.dedicatedPremium > 0) {
            mBinding.subscribeDedicatedAvailable.text = context?.run {
                getString(
                    R.string.subscribe_dedicated_available,
                    detailInfo.dedicatedPremium.toString(),
                )
            }
        }

        val user = RepositoryProvider.getCurrentUser()
        // A quote is affordable when discountPrice does not exceed coin plus premium plus
        // dedicatedPremium: 120 against 50 + 30 + 40 gives the unlock label, while 121 gives get
        // coins; with no current user the label is left as it was.
        if (user != null) {
            //直接订阅
            if (detailInfo.discountPrice <= user.coin + user.premium + detailInfo.dedicatedPremium) {
                mBinding.bulkUnlockButton.text = getString(R.string.subscribe_button_unlock)
            } else {//余额不足
                mBinding.bulkUnlockButton.isEnabled = true
                mBinding.bulkUnlockButton.text = getString(R.string.subscribe_button_get_coins)
            }
        }
        //优惠信息
        if (detailInfo.price != detailInfo.discountPrice) {
            // A price that differs from discountPrice shows the discount group, with the original
            // price struck through beside the discounted one; equal prices show a single plain
            // price.
            mBinding.subscribeDiscountGroup.visibility = View.VISIBLE
            mBinding.subscribeNoDiscountPrice.visibility = View.GONE
            mBinding.subscribeDiscount.text = detailInfo.discountText
            mBinding.subscribeDiscountPrice.text =
                getString(R.string.subscribe_price_hint, detailInfo.discountPrice)
            mBinding.subscribePrice.text =
                getString(R.string.subscribe_price_hint, detailInfo.price)
            mBinding.subscribePrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            mBinding.subscribeDiscountGroup.visibility = View.GONE
            mBinding.subscribeNoDiscountPrice.visibility = View.VISIBLE
            mBinding.subscribeNoDiscountPrice.text =
                getString(R.string.subscribe_price_hint, detailInfo.price)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
        const val DEFAULT_FLAG = 0
        const val initMarker = 0
    }
}
