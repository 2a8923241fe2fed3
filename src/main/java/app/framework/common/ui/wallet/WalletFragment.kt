/*
 * Shows the user's coin, voucher and gem balances and opens the top-up, payment log, premium and
 * unlock-record screens. The fragment renders each User that WalletViewModel emits on userSubject,
 * switching to the main thread first, and pushes a value into balanceSubject on every resume to
 * ask for a balance reload. Each click stream keeps only the first tap in any 300 ms window. Every
 * button except the help icon is wrapped in requireLoginThenRun, and all subscriptions go into the
 * inherited disposables. The help icon opens a tip anchored to the icon itself.
 */
package app.framework.common.ui.wallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.framework.common.BaseFragment
import app.framework.common.ui.payment.PayActivity
import app.framework.common.ui.payment.log.PaymentLogActivity
import app.framework.common.ui.payment.premium.PremiumActivity
import app.framework.common.ui.subscribe.record.SubscribeRecordActivity
import highlight.MarginOffset
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.model.User
import app.ui.binding.TopUpBinding
import group.deny.highlight.HighlightImpl
import highlight.HighlightTarget
import highlight.TipConstraints
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import com.jakewharton.rxbinding3.view.clicks
import util.convertToInt

class WalletFragment : BaseFragment<TopUpBinding>(), ScreenAutoTracker {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TopUpBinding {
        val view = inflater.inflate(R.layout.fragment_wallet_layout, container, false)
        return TopUpBinding.bind(view)
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            put("\$title", "wallet")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, for example after closing PayActivity, so
        // balances can be reloaded; the view model drops the request when store state is not
        // positive.
        viewModel.balanceSubject.onNext(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // balance tips
        disposables.add(
            mBinding.ivWalletHelp.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                showBalanceTip()
            }
        )

        // top up
        disposables.add(
            mBinding.btnTopUp.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                requireLoginThenRun {
                    // The "wallet" source value goes to PayActivity to mark where the purchase
                    // flow started.
                    val intent = PayActivity.createIntent(requireContext(), source = "wallet")
                    startActivity(intent)
                }
            }
        )

        // top up history
        disposables.add(
            mBinding.llTopupHistory.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                requireLoginThenRun {
                    requireContext().run {
                        startActivity(Intent(this, PaymentLogActivity::class.java))
                    }
                }
            }
        )

        // vouchers history
        disposables.add(
            mBinding.llVouchersHistory.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                requireLoginThenRun {
                    requireContext().run {
                        startActivity(Intent(this, PremiumActivity::class.java))
                    }
                }
            }
        )

        // myUnlock
        disposables.add(
            mBinding.llMyUnlock.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                requireLoginThenRun {
                    SubscribeRecordActivity.Launcher.start(requireContext())
                }
            }
        )

        // userSubject is a BehaviorSubject, so a freshly created view receives the latest User at
        // once; observeOn moves rendering to the main thread, where view updates must happen.
        disposables.add(
            viewModel.userSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
                setUpUser(it)
            }
        )
    }

    private fun showBalanceTip() {
        // The target is supplied as a lambda to addTarget, highlighting is turned off, and back
        // presses are intercepted while the tip is shown.
        HighlightImpl(this)
            .addTarget { createBalanceTipTarget() }
            .setEnableHighlight(false)
            .setInterceptBackPressed(true)
            .show()
    }

    private fun createBalanceTipTarget(): HighlightTarget {
        // Both offsets are negative values run through convertToInt, then passed to MarginOffset
        // as its second and third arguments; the first and last stay 0.
        var targetWrapLeft = (-7).convertToInt()
        var targetWrapTop = (-5).convertToInt()
        return HighlightTarget().also {
            it.targetView = mBinding.ivWalletHelp
            it.layoutID = R.layout.pop_wallet_balance_tips_top
            // The default positions are cleared first, so only these two constraints apply: the
            // tip's bottom sits on the target's top and their end edges line up.
            it.positions.clear()
            it.positions.addAll(TipConstraints.BottomToTopOfTarget + TipConstraints.EndToEndOfTarget)
            it.marginInfo = MarginOffset(
                0,
                targetWrapTop, targetWrapLeft,
                0
            )
        }
    }

    private fun setUpUser(user: User) {
        with(viewModel) {
            // Rendering is skipped entirely when store state is not positive, so the views keep
            // whatever text they had.
            if (!getStoreState()) return
        }
        mBinding.run {
            // balance
            coinValue.text = user.coin.toString()
            // The plural string is chosen only when the count exceeds 1, so 0 and 1 both get the
            // singular; coin 2 gives the coins string and coin 0 gives the coin string.
            coinDesc.text = requireContext().getString(
                if (user.coin > 1)
                    R.string.account_center_header_coins
                else
                    R.string.account_center_header_coin
            )
            voucherDesc.text = requireContext().getString(
                if (user.premium > 1)
                    R.string.account_center_header_vouchers
                else
                    R.string.account_center_header_voucher
            )
            gemsDesc.text = requireContext().getString(
                if (user.dedicatedPremium > 1)
                    R.string.account_center_header_gems
                else
                    R.string.account_center_header_gem
            )
            voucherValue.text = user.premium.toString()
            gemsValue.text = user.dedicatedPremium.toString()
        }
    }


    /**
     * Lazy, so the view model is first obtained in onViewCreated or onResume, through the Factory
     * and scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, WalletViewModel.Factory()).get(WalletViewModel::class.java)
    }

    override fun getScreenUrl(): String {
        return "wallet"
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_FLAG = 0
    }
}
