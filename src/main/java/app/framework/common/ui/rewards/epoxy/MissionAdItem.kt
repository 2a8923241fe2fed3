/*
 * One ad row whose widgets are driven by the numeric state of its AdConfig. The caller sets ad and
 * adClickedListener, then calls updateViews, which can be called again for a new ad. State 2 runs
 * a countdown from the ad's timer and shows the claim button when it ends. Every state routes
 * button taps to the listener with the current ad.
 */
package app.framework.common.ui.rewards.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.MissionAdBinding
import com.noveldawn.app.R
import app.model.AdConfig

class MissionAdItem constructor(
    context: Context
) : FrameLayout(context, null, DEFAULT_STYLE) {

    /**
     * The first access inflates the row layout and adds it as this view's only child.
     */
    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_mission_ad, this, false)
        this.addView(view)
        MissionAdBinding.bind(view)
    }

    /**
     * Must be set before updateViews, which reads it throughout.
     */
    lateinit var ad: AdConfig

    var adClickedListener: ((AdConfig) -> Unit)? = null


    fun updateViews(){
        binding.descText.text = context.resources.getString(R.string.purchase_sku_caption_short_unit, ad.reward)
        // The button shows only for states 1 and 5, the timer only for state 2 and the finish icon
        // only for state 3.
        binding.completeButton.visibility = if (ad.state == 1 || ad.state == 5){
            View.VISIBLE
        }else{
            View.GONE
        }
        binding.timingView.visibility = if (ad.state == 2){
            View.VISIBLE
        }else{
            View.GONE
        }
        binding.finishIcon.visibility = if (ad.state == 3){
            View.VISIBLE
        }else{
            View.GONE
        }
        // Cleared first so a countdown started by an earlier state-2 update cannot show the button
        // after the row has moved to another state.
        binding.timingView.onTimerFinishListener = null
        binding.contentLayout.setBackgroundResource(if(ad.state == 3){
            R.drawable.bg_mission_ad_item_watched
        }else{
            R.drawable.bg_mission_ad_item_watch
        })

        if (ad.state == 2){
            binding.timingView.onTimerFinishListener = {
                binding.completeButton.visibility = View.VISIBLE
                binding.completeButton.setBackgroundResource(R.drawable.button_mission_ad_claim)
                binding.timingView.visibility = View.GONE
            }
            binding.timingView.timePatterIsMinAndSecond = true
            binding.timingView.timePattern = "%1\$02d:%2\$02d"
            // The timer value is divided by 1000 before being passed: 90000 becomes 90.
            binding.timingView.setLimitDuring(ad.timer.toLong() / 1000)
            binding.timingView.start()
        }else if (ad.state == 1) {
            binding.completeButton.setBackgroundResource(R.drawable.button_mission_ad_claim)
        }else{
            // States 3 and 5 fall through here, so state 5 shows a visible button with the
            // no-click background.
            binding.completeButton.setBackgroundResource(R.drawable.button_mission_ad_claim_no_click)
        }

        binding.completeButton.setOnClickListener {
            adClickedListener?.invoke(ad)
        }
    }



    companion object {
        const val DEFAULT_STYLE = 0
    }


}
