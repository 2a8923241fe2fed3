package app.framework.common.ui.rewards.dialog

import app.framework.common.ui.rewards.epoxy.MissionAdItemModel_
import com.airbnb.epoxy.EpoxyController
import app.model.AdConfig

class MissionAdsController : EpoxyController() {

    var adClickedListener: ((ad: AdConfig) -> Unit)? = null
    private var data: List<AdConfig>? = null

    override fun buildModels() {
        // Only the first ad with a non-zero g gets status 1 or 2; later ones get 5
        var executing = true
        data?.forEachIndexed { index, it ->
            val (status, remainingTime) = when (it.g) {
                0 -> {
                    Pair(3, 0L)
                }
                else -> {
                    if (executing) {
                        executing = false
                        // Status 2 applies while the previous ad's t seconds since its i have not
                        // passed. Example: t = 30 and 10 000 ms elapsed leaves 20 000 ms. Index 0
                        // always gets status 1.
                        if (index > 0 && (System.currentTimeMillis() - data!![index - 1].i) < data!![index - 1].t * 1000L ) {
                            Pair(2, (data!![index-1].t * 1000L) - (System.currentTimeMillis() - data!![index - 1].i))
                        } else {
                            Pair(1, 0L)
                        }
                    } else {
                        Pair(5, 0L)
                    }
                }
            }

            // Ids come from c, so c must be unique within the list. A copied AdConfig carries the
            // computed status and remainingTime.
            MissionAdItemModel_().id("missionAdItem ${it.c}")
                .ad(AdConfig(it.a, it.b, it.c, it.d, it.e, it.f, it.g, it.h, it.i, it.j, it.k, it.l, status, remainingTime, it.o, it.p, it.q, it.r, it.s, it.t, it.u, it.v))
                .adClickedListener { adClickedListener?.invoke(it) }
                .addTo(this)
        }
    }

    fun setData(adList: List<AdConfig>) {
        data = adList
        requestModelBuild()
    }
}
