/*
 * One daily task row. `bindDaily` writes the task name and reward, then uses `statusCode` to
 * choose between a progress bar with a hint and a styled button label. Taps on `dailyButton` pass
 * the bound item to `dailyListener`, which `onItemClick` also returns. `daily` must be set before
 * `afterPropsSet`.
 */
package app.framework.common.ui.rewards.epoxy

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.noveldawn.app.R
import app.ui.binding.MissionDailyBinding
import app.model.BenefitItem

class MissionDailyItem(context: Context) : FrameLayout(context, null, 0) {

    private val binding: MissionDailyBinding by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_mission_daily_layout, this, false).run {
            addView(this)
            MissionDailyBinding.bind(this)
        }
    }

    lateinit var daily: BenefitItem

    var dailyListener: ((daily: BenefitItem) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    fun bindDaily() {
        binding.nameText.text = daily.taskName
        // For example, a rewardValue of 50 and a unit of "points" gives "+50 points".
        binding.descText.text = "+" + daily.rewardValue + " " + daily.unit
        // The button is re-enabled on every bind because only "already_received" disables it, and
        // a reused row would otherwise stay disabled.
        binding.dailyButton.isEnabled = true
        when {
            daily.statusCode == "hang_in_the_air" -> {
                // With a max above 0, a progress of 3, a max of 5 and a progressUnit of "min" show
                // the bar and the hint "3/5 min". With a max of 0 or less, the complete-style
                // button shows instead.
                if (daily.max > 0) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressHint.visibility = View.VISIBLE
                    binding.progressBar.max = daily.max
                    binding.progressBar.progress = daily.progress
                    binding.buttonText.visibility = View.GONE
                    binding.progressHint.text = "${daily.progress}/${daily.max} ${daily.progressUnit}"
                } else {
                    binding.progressBar.visibility = View.GONE
                    binding.progressHint.visibility = View.GONE
                    binding.buttonText.visibility = View.VISIBLE
                    binding.buttonText.setBackgroundResource(R.drawable.button_mission_daily_complete)
                    binding.buttonText.setText(R.string.mission_daily_complete)
                }
            }
            daily.statusCode == "receive" -> {
                binding.progressBar.visibility = View.GONE
                binding.progressHint.visibility = View.GONE
                binding.buttonText.visibility = View.VISIBLE
                binding.buttonText.setBackgroundResource(R.drawable.button_mission_daily_claim)
                binding.buttonText.setText(R.string.mission_daily_claim)
            }
            daily.statusCode == "already_received" -> {
                // A disabled button gets no taps, so `dailyListener` is not called for rewards
                // already received.
                binding.dailyButton.isEnabled = false
                binding.progressBar.visibility = View.GONE
                binding.progressHint.visibility = View.GONE
                binding.buttonText.visibility = View.VISIBLE
                binding.buttonText.setBackgroundResource(R.drawable.button_mission_daily_finish)
                binding.buttonText.setText(R.string.mission_daily_finished)
            }
        }

        // A `statusCode` that matches no branch leaves the visibilities and label from the
        // previous bind. The lambda reads `daily` at tap time, so it reports the item bound most
        // recently.
        binding.dailyButton.setOnClickListener { dailyListener?.invoke(daily) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** The daily mission's click, as ActivityCenterClickListener (id 16) names it. */
    val onItemClick get() = dailyListener

    /** Runs after the model has set every property. */
    fun afterPropsSet() = bindDaily()
}
