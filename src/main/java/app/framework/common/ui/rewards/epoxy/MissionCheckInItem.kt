/*
 * A seven-day check-in strip that shows each day's reward and checked mark and highlights today's
 * card. The binding is created lazily, and the five per-day lists collect views from it so that
 * index i means the same day in every list. A caller sets `sign` and `toDayPosition`, then calls
 * `updateViews`, which runs `refreshCheckIn`. That method resets the other days, restyles today by
 * its status and fills the rewards and checked marks from `sign.welfareList`. It also sends
 * today's card taps to `checkInListener` and, after a delay, scrolls today's card into view.
 */
package app.framework.common.ui.rewards.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.noveldawn.app.R
import databinding.MissionCheckInBinding
import app.model.WelfareSign
import app.model.WelfareSignItem

class MissionCheckInItem(context: Context) : FrameLayout(context, null, 0) {

    /**
     * The first read inflates the layout with attachToRoot false and then adds it as this view's
     * only child, so nothing is inflated until a day list or `refreshCheckIn` touches `binding`.
     */
    private val binding: MissionCheckInBinding by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_mission_check_in, this, false).run {
            addView(this)
            MissionCheckInBinding.bind(this)
        }
    }
    private var currentDay: View? = null
    /**
     * Index 0 is the first day and 6 the seventh, so any day index used with these lists must be
     * in 0..6.
     */
    private val days: List<CardView> by lazy { listOf(
        binding.dayOne,
        binding.dayTwo,
        binding.dayThree,
        binding.dayFour,
        binding.dayFive,
        binding.daySix,
        binding.daySeven
    ) }
    private val dayIvs: List<AppCompatImageView> by lazy { listOf(
        binding.dayOneIv,
        binding.dayTwoIv,
        binding.dayThreeIv,
        binding.dayFourIv,
        binding.dayFiveIv,
        binding.daySixIv,
        binding.daySevenIv
    ) }
    private val dayCheckedList: List<View> by lazy { listOf(
        binding.dayOneChecked,
        binding.dayTwoChecked,
        binding.dayThreeChecked,
        binding.dayFourChecked,
        binding.dayFiveChecked,
        binding.daySixChecked,
        binding.daySevenChecked
    ) }
    private val dayRewards: List<AppCompatTextView> by lazy { listOf(
        binding.dayOneReward,
        binding.dayTwoReward,
        binding.dayThreeReward,
        binding.dayFourReward,
        binding.dayFiveReward,
        binding.daySixReward,
        binding.daySevenReward
    ) }
    private val dayTitles: List<AppCompatTextView> by lazy { listOf(
        binding.dayOneTitle,
        binding.dayTwoTitle,
        binding.dayThreeTitle,
        binding.dayFourTitle,
        binding.dayFiveTitle,
        binding.daySixTitle,
        binding.daySevenTitle
    ) }

    /**
     * Must be assigned before `refreshCheckIn` runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sign: WelfareSign

    // Layout colors of each card, read before any refresh restyles them.
    private val defaultCardColors by lazy { days.map { it.cardBackgroundColor } }
    /**
     * `textColors` is a ColorStateList, so restoring it brings back every state color, not just
     * the default one.
     */
    private val defaultRewardColors by lazy { dayRewards.map { it.textColors } }
    private val defaultTitleColors by lazy { dayTitles.map { it.textColors } }

    /**
     * Clearing the listener stops a card that was today in an earlier refresh from still calling
     * `checkInListener` after `toDayPosition` moves on.
     */
    private fun resetDay(index: Int) {
        days[index].setCardBackgroundColor(defaultCardColors[index])
        dayRewards[index].setTextColor(defaultRewardColors[index])
        dayTitles[index].setTextColor(defaultTitleColors[index])
        days[index].setOnClickListener(null)
    }

    /**
     * Zero-based index of today's card, for example 2 for the third day; it must be in 0..6 and a
     * valid index of `sign.welfareList`.
     */
    @JvmField
    var toDayPosition = DEFAULT_VALUE

    var checkInListener: ((item: WelfareSignItem) -> Unit)? = null

    var checkRuleListener: (() -> Unit)? = null

    /**
     * Only today's card is restyled and given a click listener. Other cards return to their layout
     * colors with no click listener, and get their reward text and checked mark updated.
     */
    fun refreshCheckIn() {
        // Six cards are always reset before today's card is restyled, so the first reset fills the
        // lazy default-color lists while every card still has its layout colors.
        days.indices.forEach { if (it != toDayPosition) resetDay(it) }
        // An unsigned today gets the accent background with white text, while a signed today gets
        // the colour_F6F6F6 background with colour_626262 text.
        if (sign.welfareList[toDayPosition].status != "signed") {
            // Kept so that the delayed scroll below knows which card to bring into view.
            currentDay = days[toDayPosition].apply {
                setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent))
            }
            dayRewards[toDayPosition].setTextColor(ContextCompat.getColor(context, R.color.white))
            dayTitles[toDayPosition].setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            currentDay = days[toDayPosition].apply {
                setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_F6F6F6))
            }
            dayRewards[toDayPosition].setTextColor(ContextCompat.getColor(context, R.color.color_626262))
            dayTitles[toDayPosition].setTextColor(ContextCompat.getColor(context, R.color.color_626262))
        }

        // Rewards and marks follow the list's length, so cards past its last entry keep whatever
        // text and mark they had before.
        sign.welfareList.forEachIndexed { index, item ->
            dayRewards[index].text = item.finalPremium.toString()
            dayCheckedList[index].visibility =
                if (item.status == "signed") View.VISIBLE else View.GONE
            if (toDayPosition == index) {
                // The listener captures this day's item, so it passes today's WelfareSignItem even
                // when that day is already signed.
                days[index].setOnClickListener { checkInListener?.invoke(item) }
            }
        }
        // bring today's card into view once the layout has settled
        postDelayed({
            currentDay?.let { day ->
                (binding.root as? HorizontalScrollView)?.smoothScrollTo(day.left, 0)
            }
        }, 800L)
        binding.checkRule.setOnClickListener { checkRuleListener?.invoke() }
    }

    companion object {
        /**
         * Until a caller sets `toDayPosition`, the first card is treated as today.
         */
        const val DEFAULT_VALUE = 0
    }

    /** Runs after the model has set every property. */
    fun updateViews() = refreshCheckIn()
}
