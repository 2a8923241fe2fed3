/*
 * Builds the rewards mission screen as an Epoxy model list, in this order: a check-in card, an ads
 * group, a one-time mission group that may end with a point-store entry, a daily mission group,
 * and a final active-center entry. Setters store data and request a rebuild, and the mark methods
 * rewrite item statuses and then rebuild. Each build saves today's check-in index in
 * currentPosition, which markChecked later reads. Clicks on the models are passed to the listeners
 * set on this controller.
 */
package app.framework.common.ui.rewards

import app.framework.common.ui.rewards.epoxy.MissionAdsGroupItemModel
import app.framework.common.ui.rewards.epoxy.MissionCheckInItemModel
import app.framework.common.ui.rewards.epoxy.MissionDailyGroupModel
import app.framework.common.ui.rewards.epoxy.MissionDailyItemModel
import app.framework.common.ui.rewards.epoxy.MissionPointStoreItemModel
import app.framework.common.ui.rewards.epoxy.MissionToActiveCenterItemModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import app.model.AdConfig
import app.model.BenefitItem
import app.model.WelfareSign
import app.model.WelfareSignItem

class MissionController : EpoxyController() {


    /**
     * Holds the index of the entry whose date equals todayDate, recomputed on every build that has
     * a sign. It is -1 when no entry matches.
     */
    private var currentPosition = 0
    private var sign: WelfareSign? = null

    private var adList: List<AdConfig>? = null
    private var onceList: MutableList<BenefitItem>? = null
    private var dailyList: MutableList<BenefitItem>? = null
    private var pointStore: BenefitItem? = null

    private var signListener: RewardsCallback? = null
    private var dailyListener: ((BenefitItem) -> Unit)? = null
    var adClickedListener: ((List<AdConfig>) -> Unit)? = null
    private var pointStoreListener: (() -> Unit)? = null
    private var toActiveCenterListener: (() -> Unit)? = null
    /**
     * Both titles are lateinit, so they must be set before any build that includes the matching
     * group. Otherwise the build throws UninitializedPropertyAccessException.
     */
    private lateinit var advancedTitle: String
    private lateinit var dailyTitle: String

    /**
     * Only markChecked updates this value, so it stays 0 until that method runs.
     */
    var checkedDays: Int = 0
        private set

    fun setAdvancedTitle(title: String) {
        advancedTitle = title
    }

    fun setDailyTitle(title: String) {
        dailyTitle = title
    }

    fun setOnSignListener(signListener: RewardsCallback) {
        this.signListener = signListener
    }

    fun setOnDailyListener(dailyListener: (BenefitItem) -> Unit) {
        this.dailyListener = dailyListener
    }

    fun setOnPointStoreListener(Listener: () -> Unit) {
        this.pointStoreListener = Listener
    }

    fun setOnToActiveCenterListener(toActiveCenterListener: () -> Unit) {
        this.toActiveCenterListener = toActiveCenterListener
    }

    fun setCheckIn(sign: WelfareSign) {
        this.sign = sign
        requestModelBuild()
    }

    fun setAds(ads: List<AdConfig>) {
        adList = ads
        // Ads alone do not trigger a rebuild until a check-in sign exists. Without one, they
        // appear on the next build that something else requests.
        if (sign != null) requestModelBuild()
    }

    fun setOnceList(onceList: List<BenefitItem>) {
        // The list is copied into a mutable one so that markFinished and markReady can replace
        // items in place.
        this.onceList = onceList.toMutableList()
        requestModelBuild()
    }

    fun setDailyList(dailyList: List<BenefitItem>) {
        this.dailyList = dailyList.toMutableList()
        requestModelBuild()
    }

    fun setPointStore(pointStore: BenefitItem) {
        this.pointStore = pointStore
        requestModelBuild()
    }

    fun markChecked() {
        // Does nothing until setCheckIn has been called.
        sign?.let { sign ->

            val list = mutableListOf<WelfareSignItem>().apply {
                addAll(sign.welfareList)
            }
            // Requires currentPosition to be a valid index, which holds only after a build that
            // found todayDate in the list.
            val item = list[currentPosition]
            list[currentPosition] = item.copy(status = "signed")

            val newSign = sign.copy(welfareList = list)
            this.sign = newSign
            // For example, if two days were already signed and today becomes signed, checkedDays
            // becomes 3.
            checkedDays = newSign.welfareList.count { it.status == "signed" }
            requestModelBuild()
        }
    }

    fun markFinished(id: Int) {
        // Negative ids are ignored. Every item with a matching id in either list becomes
        // "already_received". Each non-null list requests its own rebuild, even when nothing in it
        // matched.
        if (id < 0) return

        onceList?.run {
            forEachIndexed { index, item ->
                if (item.id == id) {
                    set(index, BenefitItem.withStatusCode(item, "already_received"))
                }
            }
            requestModelBuild()
        }

        dailyList?.run {
            forEachIndexed { index, item ->
                if (item.id == id) {
                    set(index, BenefitItem.withStatusCode(item, "already_received"))
                }
            }
            requestModelBuild()
        }
    }

    fun markReady(id: Int) {
        // Same walk as markFinished, but sets matching items back to the "receive" status.
        if (id < 0) return

        onceList?.run {
            forEachIndexed { index, item ->
                if (item.id == id) {
                    set(index, BenefitItem.withStatusCode(item, "receive"))
                }
            }
            requestModelBuild()
        }
        dailyList?.run {
            forEachIndexed { index, item ->
                if (item.id == id) {
                    set(index, BenefitItem.withStatusCode(item, "receive"))
                }
            }
            requestModelBuild()
        }
    }

    override fun buildModels() {
        // With no sign, no check-in card is added.
        sign?.let { welfareSign ->
            // position of today's entry in the check-in list
            currentPosition = welfareSign.welfareList.indexOfFirst { it.date == welfareSign.todayDate }

            MissionCheckInItemModel().run {
                withDefaultId()
                setSign(welfareSign)
                setTodayPosition(currentPosition)
                setCheckInListener { item ->
                    if (item.status == "signed") return@setCheckInListener
                    signListener?.onSignItemClick(item)
                }
                setCheckRuleListener {
                    signListener?.onRulesClick()
                }
                add(this)
            }


        }


        adList?.run {
            // An empty ad list adds no model at all.
            if (isNotEmpty()) {
                MissionAdsGroupItemModel().run {
                    withDefaultId()
                    setList(adList)
                    setListener {
                        adClickedListener?.invoke(it)
                    }
                    this@MissionController.add(this)
                }
            }
        }


        onceList?.let {
            MissionDailyGroupModel().run {
                id("missionOnceGroup")
                setTitle(advancedTitle)
                setModels(
                    mutableListOf<EpoxyModel<*>>().apply {
                        it.mapIndexed { index, benefitItem ->
                            add(
                                MissionDailyItemModel().run {
                                    // Appending the index keeps model ids unique even when two
                                    // items share an id, for example "missionDaily7 0" and
                                    // "missionDaily7 1".
                                    id("missionDaily${benefitItem.id} $index")
                                    setDaily(benefitItem)
                                    dailyListener = { daily ->
                                        this@MissionController.dailyListener?.invoke(daily)
                                    }
                                    this
                                }
                            )
                        }

                        // The point-store entry sits last inside the one-time group, so it only
                        // shows when onceList has been set.
                        pointStore?.let { point ->
                            add(
                                MissionPointStoreItemModel().run {
                                    setDefaultId()
                                    daily = point
                                    pointStoreListener = {
                                        this@MissionController.pointStoreListener?.invoke()
                                    }
                                    this
                                }
                            )
                        }
                    }
                )
                add(this)
            }
        }

        dailyList?.let {
            MissionDailyGroupModel().run {
                id("missionDailyGroup")
                setTitle(dailyTitle)
                setModels(
                    it.mapIndexed { index, benefitItem ->
                        MissionDailyItemModel().run {
                            // Uses the same id pattern as the one-time group. An item appearing in
                            // both lists at the same index would get the same id string.
                            id("missionDaily${benefitItem.id} $index")
                            setDaily(benefitItem)
                            dailyListener = { daily ->
                                this@MissionController.dailyListener?.invoke(daily)
                            }
                            this
                        }
                    }
                )
                add(this)
            }
        }

        // Added on every build whatever data is present, and always as the last model.
        MissionToActiveCenterItemModel().run {
            setDefaultId()
            setToActiveCenterListener {
                this@MissionController.toActiveCenterListener?.invoke()
            }
            add(this)
        }


    }

    fun updateCheckStatus(checked: Boolean) {

    }
}
