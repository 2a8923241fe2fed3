/*
 * Binds the offer's coins, vouchers, discount text and prices from arguments set by create, and
 * hands the two button choices to a Listener. It listens for a local pay-result broadcast from
 * initView until onDestroyView. A result that arrives while the dialog is not resumed is
 * remembered and applied as a dismiss in onResume. The hidden flag set by setHidden is reapplied
 * in onStart, so a restart does not bring a hidden dialog back.
 */
package app.framework.common.ui.payment.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.framework.common.BaseDialogFragment
import app.ui.binding.CoinPurchaseBinding
import com.noveldawn.app.R

/**
 * Shows a retention offer built from string arguments. The pay-result broadcast closes it, and so
 * does the buy button, which opens the offer's payment; give-up asks to confirm.
 */
class RetainDialog : BaseDialogFragment<CoinPurchaseBinding>() {

    /**
     * Must hold a decimal integer: initView parses coins and vouchers with toInt, and a missing
     * value counts as 0.
     */
    private val coins by lazy { arguments?.getString("coins") ?: "0" }
    private val vouchers by lazy { arguments?.getString("vouchers") ?: "0" }
    private val offPercent by lazy { arguments?.getString("offPercent") ?: "" }
    private val price by lazy { arguments?.getString("price") ?: "" }
    private val originPrice by lazy { arguments?.getString("originPrice") ?: "" }
    private val offPercentBgColor by lazy { arguments?.getString("bgColor") ?: "#FFF55757" }
    private val title by lazy { arguments?.getString("title") ?: "" }
    private val desc by lazy { arguments?.getString("desc") ?: "" }

    @JvmField
    var listener: Listener? = null
    /**
     * Kept so onStart can restore the state chosen through setHidden.
     */
    private var hidden = false
    /**
     * Set when a pay result arrives while the dialog is not resumed; onResume then dismisses.
     */
    private var pendingResume = false

    override fun initView() {
        //值
        mBinding.coins.text = resources.getString(R.string.subscribe_price_hint, coins.toInt())
        mBinding.tvVouchers.text =
            resources.getString(R.string.reward_success_vouchers, vouchers.toInt()) //优惠券
        mBinding.tvOffPercent.text = offPercent //优惠信息
        mBinding.tvOffPercent.isVisible = offPercent.isNotBlank() //优惠信息可见性
        // The vouchers line shows only for a count above 0.
        mBinding.tvVouchers.isVisible = vouchers.toInt() > 0 //优惠券可见性
        mBinding.price.text = price //销售价格
        mBinding.tvOriginPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG //划线
        mBinding.tvOriginPrice.text = originPrice //原价
        // The struck-through original price shows only when its string differs from price, e.g.
        // "4.99" against "6.99".
        mBinding.tvOriginPrice.isVisible = price != originPrice //原价可见性

        //点击
        mBinding.buy.setOnClickListener {
            //关闭Dialog
            dismiss()
            // Buying reports onCancel after the dialog is already dismissed.
            listener?.onCancel()
        }
        // Give-up leaves the dialog open and only notifies the listener.
        mBinding.giveUp.setOnClickListener { listener?.onConfirm() }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(payResultReceiver, IntentFilter("elritix.intent.action.PAY_RESULT"))
    }

    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Any intent with the pay-result action counts; its extras are not read.
            if (intent != null) {
                if (isResumed) {// 如果界面处于前台，则直接关闭
                    dismiss()
                } else {// 否则，等到恢复时再关闭
                    pendingResume = true
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CoinPurchaseBinding {
        return CoinPurchaseBinding.inflate(inflater, container, false)
    }

    /**
     * Hides or shows the existing dialog window without dismissing the fragment, and records the
     * choice for onStart.
     */
    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
        if (hidden) {
            dialog?.hide()
        } else {
            dialog?.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView so the receiver does not outlive the view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(payResultReceiver)
    }

    override fun onResume() {
        super.onResume()
        if (pendingResume) {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            val dm: DisplayMetrics = this@RetainDialog.resources.displayMetrics
            val screenWidth = dm.widthPixels
            val dialogWith = screenWidth * 0.75f
            // set width and height
            window?.setLayout(dialogWith.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)

            // DialogFragment's onStart shows the dialog, so a hidden dialog is hidden again here.
            if (hidden) {
                hide()
            } else {
                show()
            }
        }
    }

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    companion object {
        /**
         * Stores every value as a string under the keys the lazy properties read, so they come
         * back after the fragment is recreated.
         */
        fun create(coins: String, vouchers: String, offPercent: String,
                   price: String, originPrice: String, bgColor: String, title: String, desc: String):RetainDialog {
            val fragment = RetainDialog()
            val args = bundleOf(
                "coins" to coins,
                "vouchers" to vouchers,
                "offPercent" to offPercent,
                "price" to price,
                "originPrice" to originPrice,
                "bgColor" to bgColor,
                "title" to title,
                "desc" to desc,
            )
            fragment.arguments = args
            return fragment
        }
    }

}
