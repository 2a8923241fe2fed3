/*
 * Summary row for a group of ads. updateSummary keeps only the ads whose showNum is not zero,
 * shows the sum of their rewards in the title and wires the row's image to pass that filtered list
 * to listener. list must be set before the call.
 */
package app.framework.common.ui.rewards.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.MissionDailyBinding3
import com.noveldawn.app.R
import app.model.AdConfig

class MissionAdsGroupItem constructor(
    context: Context
) : FrameLayout(context, null, DEFAULT_STYLE) {

    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_misson_point_wall, this, false)
        this.addView(view)
        MissionDailyBinding3.bind(view)
    }

    lateinit var list: List<AdConfig>

    var listener: ((List<AdConfig>) -> Unit)? = null


    fun updateSummary(){
        val showAdList = mutableListOf<AdConfig>()
        list.forEach {
            // Any nonzero showNum counts, including negative values.
            if (it.showNum!=0){
                showAdList.add(it)
            }
        }
        // With rewards 10 and 20 where the second has showNum 0, the total shown is 10.
        var rewardCoin = 0
        showAdList.forEach {
            rewardCoin += it.reward
        }
        binding.name.text = context.getString(R.string.watch_ads_to_get_vouchers_nl, rewardCoin)
        binding.pointStoreView.setImageResource(R.drawable.bg_mission_ad_item)
        binding.pointStoreView.setOnClickListener {
            // Passes the list built during this call, so changes to list afterwards are not seen
            // until updateSummary runs again.
            listener?.invoke(showAdList)
        }
        binding.pointStore.text = context.getString(R.string.mission_daily_claim_now)
    }



    companion object {
        private const val DEFAULT_STYLE = 0
    }


}
