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
import app.framework.common.ads.AdsCallbackAdapter
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.MultiClickListener
import app.framework.common.ui.bookdetail.MultiLambdaAdapter
import app.framework.common.ui.download.manage.RxFunctionAdapter
import app.framework.common.ui.payment.NavigationConsumer
import app.framework.common.ui.payment.premium.BookShelfMapper
import app.ui.binding.BulkUnlockDialogBinding
import com.noveldawn.app.R
import com.elritix.data.UserDataRepository
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import errors.ErrorMessageFormatter
import app.model.BatchSubscribeInfo

class BatchSubscribeFragment : BaseDialogFragment<BulkUnlockDialogBinding>() {

    /**
     * bookId, chapterId and type stay 0 and bookName stays empty until onAttach copies them from
     * the arguments; a missing key keeps these defaults.
     */
    private var bookId = 0
    private var chapterId = 0
    private var type = 0
    private var bookName: String = ""

    private var detailInfo: BatchSubscribeInfo? = null

    private fun getBinding() = binding as BulkUnlockDialogBinding

    /**
     * Lazy, so the factory reads bookId, chapterId and type on first access, which is in
     * onViewCreated, after onAttach has filled them.
     */
    private val viewModel: SubscribeViewModel by lazy {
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
     * Touching outside cancels the dialog; onCancel below is empty, so a cancel only closes it.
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
     * Works like a radio group: only the option passed in ends up checked, and a view that is not
     * one of the four unchecks all of them.
     */
    fun setCheckedView(v: View) {
        getBinding().unlockTen.isChecked = (v == getBinding().unlockTen)
        getBinding().unlockFifty.isChecked = (v == getBinding().unlockFifty)
        getBinding().unlockHundred.isChecked = (v == getBinding().unlockHundred)
        getBinding().unlockAll.isChecked = (v == getBinding().unlockAll)
    }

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

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then; it spans the full width along
        // the bottom edge with a transparent background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //书名
        getBinding().subscribeBookName.text = bookName
        getBinding().subscribeDiscountImg.visibility = View.GONE
        getBinding().unlockTen.setOnClickListener(ReaderClickListener(this, 0))
        getBinding().unlockFifty.setOnClickListener(MultiClickListener(this, 14))
        getBinding().unlockHundred.setOnClickListener(ReaderClickListener2(this, 0))
        getBinding().unlockAll.setOnClickListener(ReaderOptionClickListener(this, 0))
        getBinding().subscribeDedicatedTipsIcon.setOnClickListener(ShowTipsClickListener(this))
        getBinding().subscribeButton.setOnClickListener(ClickHandler(this, 0))

        val disposable = viewModel.subscriptionState.run {
            io.reactivex.internal.operators.observable.e_2(
                androidx.recyclerview.widget.m_2.c(this, this).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                MultiLambdaAdapter({ detailInfo ->
                    bindDetailInfo(detailInfo)
                }, 26), Functions.d, Functions.c
            ).subscribe()
        }
        val disposable2 = viewModel.availableIds.run {
            io.reactivex.internal.operators.observable.e_2(
                androidx.recyclerview.widget.m_2.c(this, this).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                RxFunctionAdapter({ availableIds ->
                    getBinding().unlockAll.isEnabled = availableIds.isNotEmpty()
                    // Each fixed-size option is enabled only when enough chapters remain. With 37
                    // ids, ten and all are enabled, all reads 37, and fifty and hundred stay
                    // disabled.
                    getBinding().unlockHundred.isEnabled = availableIds.size >= 100
                    getBinding().unlockFifty.isEnabled = availableIds.size >= 50
                    getBinding().unlockTen.isEnabled = availableIds.size >= 10
                    getBinding().unlockAll.setText(
                        requireContext().run {
                            getString(R.string.bulk_unlock_next_all, availableIds.size)
                        }
                    )
                    // Preselects ten when at least 10 chapters remain and all for 1 to 9. With
                    // none left there is nothing to buy, so the spinner is hidden and a notice is
                    // shown.
                    if (availableIds.size >= 10) {
                        getBinding().unlockTen.callOnClick()
                    } else if (availableIds.isNotEmpty()) {
                        getBinding().unlockAll.callOnClick()
                    } else {
                        getBinding().subscribeLoading.visibility = View.GONE
                        com.google.android.play.core.assetpacks.ToastUtils.show(requireContext(), getString(R.string.bulk_unlock_empty_chapters))
                    }
                }, 1), Functions.d, Functions.c
            ).subscribe()
        }

        val disposable3 = viewModel.purchasedIds.run {
            io.reactivex.internal.operators.observable.e_2(
                this.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                BookShelfMapper({
                    // Any purchase result closes the dialog.
                    getBinding().subscribeLoading.visibility = View.GONE
                    dismiss()
                }, 2), Functions.d, Functions.c
            ).subscribe()
        }

        val disposable4 = viewModel.catalogEntries.run {
            io.reactivex.internal.operators.observable.e_2(
                this.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                AdsCallbackAdapter({ catalog ->
                    com.google.android.play.core.assetpacks.ToastUtils.show(requireContext(), ErrorMessageFormatter.formatMessage(requireContext(), catalog.first.toInt(), catalog.second))
                    getBinding().subscribeLoading.visibility = View.GONE
                }, 26), Functions.d, Functions.c
            ).subscribe()
        }

        //更新余额显示
        val disposable5 = (RepositoryProvider.getUserRepository() as UserDataRepository).loadSummary()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .i(NavigationConsumer({
                // Re-binds the last detail info, because the button text depends on the user's
                // balance. This is skipped if the details have not arrived yet.
                detailInfo?.let {
                    bindDetailInfo(it)
                }
                getBinding().subscribeBalance.text = getString(
                    R.string.subscribe_balance_hint,
                    it.coinBalance.toString(),
                    it.bonusBalance.toString()
                )
            }, 3), Functions.e, FlowableInternalHelper.RequestMax.INSTANCE)
        // Kept together so the subscriptions can be disposed of as one group.
        disposables.addAll(disposable, disposable2, disposable3, disposable4,disposable5)
    }

    private fun bindDetailInfo(detailInfo: BatchSubscribeInfo) {
        this.detailInfo = detailInfo
        getBinding().subscribeLoading.visibility = View.GONE
        getBinding().unlockRealCount.text = getString(R.string.bulk_unlock_real_count, detailInfo.realCount)
        getBinding().subscribeButton.isEnabled = true
        // The dedicated balance row only appears when that balance is above zero.
        getBinding().subscribeDedicatedContainer.visibility = if (detailInfo.dedicatedBalance > 0) View.VISIBLE else View.GONE
        if (detailInfo.dedicatedBalance > 0) {
            getBinding().subscribeDedicatedAvailable.text = context?.run {
                getString(
                    R.string.subscribe_dedicated_available,
                    detailInfo.dedicatedBalance.toString(),
                )
            }
        }

        val user = RepositoryProvider.getCurrentUser()
        if (user != null) {
            //直接订阅
            if (detailInfo.actualPrice <= user.coinBalance + user.bonusBalance + detailInfo.dedicatedBalance) {
                getBinding().subscribeButton.text = getString(R.string.subscribe_button_unlock)
            } else {//余额不足
                // The button stays enabled even when funds are short, so it can send the user to
                // get coins instead.
                getBinding().subscribeButton.isEnabled = true
                getBinding().subscribeButton.text = getString(R.string.subscribe_button_get_coins)
            }
        }
        //优惠信息
        if (detailInfo.originalPrice != detailInfo.actualPrice) {
            getBinding().subscribeDiscountGroup.visibility = View.VISIBLE
            getBinding().subscribeNoDiscountPrice.visibility = View.GONE
            getBinding().subscribeDiscountText.text = detailInfo.discountText
            getBinding().subscribeDiscountPrice.text =
                getString(R.string.subscribe_price_hint, detailInfo.actualPrice)
            getBinding().subscribeOriginalPrice.text =
                getString(R.string.subscribe_price_hint, detailInfo.originalPrice)
            getBinding().subscribeOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            getBinding().subscribeDiscountGroup.visibility = View.GONE
            getBinding().subscribeNoDiscountPrice.visibility = View.VISIBLE
            getBinding().subscribeNoDiscountPrice.text =
                getString(R.string.subscribe_price_hint, detailInfo.originalPrice)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
