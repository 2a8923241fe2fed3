/*
 * Shows a fixed grid of six gifts with coin prices and lets the user send the selected one to a
 * book. The grid selection sets `selectPosition`, and the commit button compares the user's
 * balance with that gift's price. If the balance covers it, the gift is sent through the shared
 * view model; if not, the payment dialog opens. The user-info stream keeps the balance and the
 * button label up to date. The reward stream re-enables the button and logs a send_gift event for
 * each successful send.
 */
package app.framework.common.ui.gift.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.gift.RewardListAdapter
import app.framework.common.ui.gift.RewardViewModel
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import com.jakewharton.rxbinding3.view.clicks
import com.noveldawn.app.R
import databinding.GiftRewardLayoutBinding
import group.deny.app.analytics.AnalyticsHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.RewardItem
import org.json.JSONObject
import resource.ResourceState
import java.util.ArrayList

/**
 * The book id and source page are taken in the constructor and used for the view model and the
 * analytics event.
 */
class RewardFragment(
    private val bookId: Int,
    private val source: String
) : BaseFragment<GiftRewardLayoutBinding>() {
    private val mAdapter by lazy { RewardListAdapter() }

    private val free by lazy { requireContext().getString(R.string.free) }
    /**
     * The coin label shown next to each gift's price.
     */
    private val money by lazy { requireContext().getString(R.string.account_center_header_coins) }
    /**
     * Stays 0 until the first user info arrives, so until then any commit opens the payment
     * dialog.
     */
    private var balance = 0

    /**
     * The six gifts in display order; `value` is the coin price compared against the balance.
     */
    private val rewardItems by lazy<ArrayList<RewardItem>> {
        arrayListOf(
            RewardItem(prize_id = 162, desc = "", value = 100, coin_name = money, img = R.drawable.ic_send_gift2),

            RewardItem(prize_id = 163, desc = "", value = 200, coin_name = money, img = R.drawable.ic_send_gift3),

            RewardItem(prize_id = 164, desc = "", value = 500, coin_name = money, img = R.drawable.ic_send_gift4),

            RewardItem(prize_id = 165, desc = "", value = 1000, coin_name = money, img = R.drawable.ic_send_gift7),

            RewardItem(prize_id = 166, desc = "", value = 2000, coin_name = money, img = R.drawable.ic_send_gift5),

            RewardItem(prize_id = 193, desc = "", value = 5000, coin_name = money, img = R.drawable.ic_send_gift6)

            )
    }
    /**
     * The index into `rewardItems` and the adapter for the gift that is sent on commit.
     */
    private var selectPosition = 0

    /**
     * The view model is scoped to the parent fragment, so fragments asking that parent for
     * RewardViewModel share one instance.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireParentFragment(), RewardViewModel.Factory(bookId)).get(RewardViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GiftRewardLayoutBinding {
        return GiftRewardLayoutBinding.bind(inflater.inflate(R.layout.gift_reward_layout, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter lives as long as the fragment, so it is cleared first to avoid duplicate
        // items when the view is recreated.
        mAdapter.data.clear()
        // Restores the highlight for the gift chosen before the view was recreated.
        mAdapter.selectedPosition = selectPosition
        mAdapter.addData(rewardItems)

        mBinding.rewardList.run {
            // Three columns lay the six gifts out in two rows.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@RewardFragment.mAdapter
        }
        mAdapter.setOnItemChildClickListener { _, _, position ->
            selectPosition = position
            mAdapter.selectedPosition = position
            // A full refresh redraws both the old and the new highlight.
            mAdapter.notifyDataSetChanged()
        }

        val commitReward = mBinding.dialogRewardCommit.clicks().subscribe {
            // With a balance of 300, the 200-coin gift is sent, while the 500-coin gift opens the
            // payment dialog instead.
            if (balance >= rewardItems[selectPosition].value) {
                mViewModel.rewardGift(rewardItems[selectPosition].prize_id, rewardItems[selectPosition].img)
                // The button stays disabled until the reward stream emits, which prevents a second
                // send while one is pending.
                mBinding.dialogRewardCommit.isEnabled = false
            } else {
                PaymentDialogFragment.newInstance().show(childFragmentManager, "PaymentDialogFragment")
            }
        }
        disposables.add(commitReward)

        val disposable = mViewModel.rewardSubject.hide()
            .observeOn(AndroidSchedulers.mainThread()).doOnNext { state ->

                mBinding.dialogRewardCommit.isEnabled = true

                if (state.state is ResourceState.Success) {
                    // The gift id comes from the first value of the result and falls back to an
                    // empty string when it is missing.
                    val giftId = state.data?.first?.toString() ?: ""
                    val giftValue = rewardItems[selectPosition].value
                    val properties = JSONObject()
                    properties.put("book_id", bookId.toString())
                    properties.put("gift_id", giftId)
                    properties.put("source_page", source)
                    properties.put("gift_value", giftValue)
                    properties.put("gift_value", giftValue)
                    // No event is sent while the analytics API is null.
                    AnalyticsHelper.sensorsDataApi?.track("send_gift", properties)
                }

            }.subscribe()
        disposables.add(disposable)

        val user = mViewModel.userInfoSubject.hide()
            .observeOn(AndroidSchedulers.mainThread()).doOnNext {
                // The spendable balance counts both coin kinds, so 150 coins plus 400 premium
                // gives 550.
                balance = (it.coin + it.premium)
                // The label follows the currently selected gift and only changes when new user
                // info arrives.
                if (balance >= rewardItems[selectPosition].value) {
                    mBinding.dialogRewardCommit.text = requireContext().getString(R.string.send_gift_dia)
                } else {
                    mBinding.dialogRewardCommit.text = requireContext().getString(R.string.get_coins_dia)
                }
            }.subscribe()
        disposables.add(user)
    }

    companion object {
        const val DEFAULT_POSITION = 0
        /** Static markers the Java listeners read. */
        const val classInitTrigger = 0
        const val initMarker = 0
    }
}
