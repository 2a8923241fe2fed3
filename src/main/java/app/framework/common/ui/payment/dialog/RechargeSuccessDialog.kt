/*
 * Shows a dialog after a recharge that lists up to two reward events taken from rechargeData.
 * initView fills the description and the two included event rows. onStart sizes the window to part
 * of the screen width. Dismissing the dialog calls the onDismiss lambda, and the
 * CompositeDisposable is disposed in onDestroy.
 */
package app.framework.common.ui.payment.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import app.framework.common.BaseDialogFragment
import com.noveldawn.app.R
import app.ui.binding.RechargeDialogBinding
import group.deny.app.util.RichTextParser
import imageloader.GlideApp
import io.reactivex.disposables.CompositeDisposable
import app.model.Banner

class RechargeSuccessDialog : BaseDialogFragment<RechargeDialogBinding>() {
    /**
     * Must be set before initView runs; when null or without eventList the views keep their
     * layout defaults.
     */
    var rechargeData :Banner? = null
    /**
     * Disposed in onDestroy, so anything added after that is not tracked.
     */
    val disposables2 = CompositeDisposable()
    /**
     * Called with true on every dismissal, whether by the button, by a touch outside or otherwise.
     */
    var onDismiss: (isDismiss: Boolean) -> Unit = {}
    override fun initView() {
        dialog?.setCanceledOnTouchOutside(true)
        mBinding.apply {
            // The description counts all events. Only indexes 0 and 1 fill rows, so any further
            // events are counted but never shown. Rows without an event keep their layout
            // visibility.
            rechargeData?.eventList?.let {
                dialogRechargeDesc.text = requireContext().getString(R.string.recharge_success_value, it.eventList.size)
                it.eventList.forEachIndexed { index, event ->
                    if (index == FIRST_INDEX) {
                        dialogRechargeCoupon.text =
                            requireContext().getString(R.string.recharge_success_value_days, event.validDay)
                        GlideApp.with(requireContext())
                            .load(event.img)
                            .placeholder(R.drawable.ic_mine_voucher)
                            .error(R.drawable.ic_mine_voucher)
                            .into(include1.itemEventImage)
                        // parse runs before toSpannable on each parser, and the text is turned
                        // into spans with 0 as the second argument.
                        val prizeNameSpanable = RichTextParser(event.prizeName).run {
                            parse()
                            toSpannable(requireContext(),0)
                        }
                        val prizeConditionSpanable = RichTextParser(event.prizeCondition).run {
                            parse()
                            toSpannable(requireContext(),0)
                        }
                        include1.itemEventName.text = prizeNameSpanable
                        include1.itemEventCondition.text = prizeConditionSpanable
                        include1.itemEventRoot.visibility = View.VISIBLE
                    } else if (index == 1) {
                        GlideApp.with(requireContext())
                            .load(event.img)
                            .placeholder(R.drawable.ic_mine_voucher)
                            .error(R.drawable.ic_mine_voucher)
                            .into(include2.itemEventImage)

                        val prizeNameSpanable = RichTextParser(event.prizeName).run {
                            parse()
                            toSpannable(requireContext(),0)
                        }
                        val prizeConditionSpanable = RichTextParser(event.prizeCondition).run {
                            parse()
                            toSpannable(requireContext(),0)
                        }
                        include2.itemEventName.text = prizeNameSpanable
                        include2.itemEventCondition.text = prizeConditionSpanable
                        include2.itemEventRoot.visibility = View.VISIBLE
                    }
                }
            }
        }

        // dismissAllowingStateLoss lets the button close the dialog even after the state has been
        // saved.
        mBinding.rechargePositive.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RechargeDialogBinding {
       // Inflates through the fragment's own layoutInflater with no parent, so the given inflater
       // and container are not used.
       return RechargeDialogBinding.bind(layoutInflater.inflate(R.layout.dialog_recharge_success, null, false))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables2.dispose()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss.invoke(true)
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            val dm = resources.displayMetrics
            // The width is 82.7% of the screen width, truncated. For example, 1080 px gives 893
            // px. This is set in onStart, when the dialog window exists.
            dialog.window?.setLayout((dm.widthPixels * 0.827F).toInt(), WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.CENTER)
        }
    }

    companion object {
        const val FIRST_INDEX = 0
    }
}
