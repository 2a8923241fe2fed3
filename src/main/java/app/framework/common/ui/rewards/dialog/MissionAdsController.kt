package app.framework.common.ui.rewards.dialog

import app.framework.common.ui.rewards.epoxy.MissionAdItemModel
import com.airbnb.epoxy.EpoxyController
import app.model.AdConfig

class MissionAdsController : EpoxyController() {

    var adClickedListener: ((ad: AdConfig) -> Unit)? = null
    private var data: List<AdConfig>? = null

    override fun buildModels() {
        // Only the first ad with a non-zero showNum gets status 1 or 2; later ones get 5
        var executing = true
        data?.forEachIndexed { index, it ->
            val (status, remainingTime) = when (it.showNum) {
                0 -> {
                    Pair(3, 0L)
                }
                else -> {
                    if (executing) {
                        executing = false
                        // Status 2 applies while the previous ad's nextAdIntervalTime seconds since its lastShowTime have not
                        // passed. Example: nextAdIntervalTime = 30 and 10 000 ms elapsed leaves 20 000 ms. Index 0
                        // always gets status 1.
                        if (index > 0 && (System.currentTimeMillis() - data!![index - 1].lastShowTime) < data!![index - 1].nextAdIntervalTime * 1000L ) {
                            Pair(2, (data!![index-1].nextAdIntervalTime * 1000L) - (System.currentTimeMillis() - data!![index - 1].lastShowTime))
                        } else {
                            Pair(1, 0L)
                        }
                    } else {
                        Pair(5, 0L)
                    }
                }
            }

            // Ids come from page, so page must be unique within the list. A copied AdConfig carries the
            // computed status and remainingTime.
            MissionAdItemModel().id("missionAdItem ${it.page}")
                .also { model -> model.setAd(it.copy(state = status, timer = remainingTime)) }
                .also { model -> model.setAdClickedListener { adClickedListener?.invoke(it) } }
                .addTo(this)
        }
    }

    fun setData(adList: List<AdConfig>) {
        data = adList
        requestModelBuild()
    }
}
