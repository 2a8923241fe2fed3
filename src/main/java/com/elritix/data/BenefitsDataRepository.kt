/*
 * Serves the user's welfare, task and activity calls by turning remote API responses into app
 * models, with most calls passing through ExceptionTransform and a mapper before reaching callers.
 * Two lists are served from a local cache in dataSource.cache: the per-slot operation list and the
 * quick-entry map. A read of either returns what is stored, keeps only the items running now, and
 * starts a background refresh when the stored copy is older than cacheDuration. A refresh writes
 * the new JSON and its time, then invalidates the matching RxStore key. Calls that claim rewards
 * or check in ask dataSource to refresh the balance after success.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationListModelJsonAdapter
import com.elritix.data.network.model.ActAllListModel
import com.elritix.data.network.model.ActQuickMapModel
import com.elritix.data.network.model.ActQuickMapModelJsonAdapter
import com.elritix.data.network.model.AdRewardModel
import com.elritix.data.network.model.BenefitsCardListModel
import com.elritix.data.network.model.BenefitsCardModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.CouponPopupModel
import com.elritix.data.network.model.FuelLogItemModel
import com.elritix.data.network.model.FuelPackageCardModel
import com.elritix.data.network.model.FuelPackageModel
import com.elritix.data.network.model.PointWallListModel
import com.elritix.data.network.model.ReaderWelfareCenterModel
import com.elritix.data.network.model.WelfareSignModel
import com.elritix.data.network.request.WelfareReceiveModel
import io.reactivex.Flowable
import io.reactivex.Single
import app.mapper.ModelMapper
import app.model.ActAllList
import app.model.ActOperationList
import app.model.ActQuickMap
import app.model.AdsReward
import app.model.Banner
import app.model.Benefits
import app.model.BenefitsCard
import app.model.BenefitsCardList
import app.model.CouponPopup
import app.model.CouponPopupInfo
import app.model.FuelLogItem
import app.model.FuelPackage
import app.model.FuelPackageCard
import app.model.FuelPackageCardDetail
import app.model.Notice
import app.model.Pagination
import app.model.PointWall
import app.model.PointWallList
import app.model.Position
import app.model.QuickActivity
import app.model.ReaderWelfareCenter
import app.model.WelfareSign
import app.model.WelfareSignItem
import app.service.UserApi

class BenefitsDataRepository(val dataSource: CoreStore) : UserApi {
    /**
     * Age limit for cached lists in milliseconds: 1 × 60 × 30 × 1000 = 1,800,000 ms, that is 30
     * minutes.
     */
    val cacheDuration = 1 * 60 * 30 * 1000L

    /**
     * Fetches the sign-in streak and copies every entry of welfareList into a WelfareSignItem
     * field by field, keeping the list order. The cover, today and tomorrow premiums and today's
     * date are carried over unchanged.
     */
    override fun loadProfile(): Single<WelfareSign> {
        return dataSource.remoteProvider.api.getSignContinuedList().compose(ExceptionTransform.single<WelfareSignModel>()).map {
            WelfareSign(it.welfareList.map {
                WelfareSignItem(
                    it.signedDay,
                    it.premium,
                    it.finalPremium,
                    it.status,
                    it.iconUrl,
                    it.inActivity,
                    it.date
                )
            }, it.bgCover, it.todayPremium, it.tomorrowPremium, it.todayDate)
        }
    }

    /**
     * Loads one page of tasks, 10 per request. nextId is the cursor sent in, and the returned
     * ActAllList carries the server's nextId for the following page.
     */
    override fun loadUser(nextId: String): Single<ActAllList> =
        dataSource.remoteProvider.api.getTaskList(nextId, 10).compose(ExceptionTransform.single<ActAllListModel>()).map {
            ActAllList(
                it.list.map { with(ModelMapper) { it.toActAll() } },
                it.nextId
            )
        }

    /**
     * Emits the operation list for slot i from the cache without waiting for the network. The
     * RxStore key includes i, so each slot is cached and invalidated separately. On an empty cache
     * this returns an empty list, and the background refresh fills it later.
     */
    override fun loadFollowers(i: Int): Flowable<ActOperationList> =
        RxStore.createFlowable("act_operation:$i") {
            val (cacheTime, cachedModel) = dataSource.cache.run {
                // The cache key combines keyPrefix(), the value from getBalance() and i, for
                // example prefix:uid-3:act_operation, so entries are kept apart per that value and
                // per slot.
                val uid = dataSource.getBalance()
                val prefix = keyPrefix()
                val value = getString(prefix + ":" + uid + "-" + i + ":act_operation", "")
                // A blank string means nothing is stored. The time 0 then makes the staleness
                // check below true, so the first read always triggers a fetch. If the adapter
                // returns null, an empty model is used but the stored time is kept.
                if (value.isBlank()) Pair(
                    0L,
                    ActOperationListModel()
                ) else Pair(
                    getLong(prefix + ":" + uid + "-" + i + ":act_operation_time"),
                    ActOperationListModelJsonAdapter((n as CacheClient).moshi()).fromJson(
                        value
                    ) ?: ActOperationListModel()
                )
            }
            // Refresh the cached copy in the background once it is older than cacheDuration
            if (cacheTime + cacheDuration < System.currentTimeMillis()) {
                // Worked example: for data stored at time T, a read at T + 1,000,000 ms skips the
                // fetch, while a read at T + 1,800,001 ms starts it. The request is subscribed and
                // left running, and the current call still returns the old data.
                dataSource.remoteProvider.api.getPopupAdsense(i)
                    .doOnSuccess { actOperationListModel ->
                        dataSource.cache.run {
                            val time = System.currentTimeMillis()
                            val uid = dataSource.getBalance()
                            val prefix = keyPrefix()
                            val json =
                                ActOperationListModelJsonAdapter((n as CacheClient).moshi()).toJson(actOperationListModel)
                            // The prefix, the value from getBalance() and the slot are read again
                            // when the response arrives rather than reused from the outer block,
                            // and the time is stored next to the JSON under the same key stem.
                            putLong(prefix + ":" + uid + "-" + i + ":act_operation_time", time)
                            putString(prefix + ":" + uid + "-" + i + ":act_operation", json)
                        }
                        // Invalidation comes after both cache writes, so anything that re-reads
                        // this key after invalidation finds the new entry and its time.
                        RxStore.invalidate("act_operation:$i")
                    }
                    .subscribe()
            }
            // Keep only the operations that are running right now
            val array =
                cachedModel.list.filter {
                    // startTime and endTime are in seconds, so they are scaled by 1000 to compare with the
                    // millisecond clock. Both bounds are strict, so an operation whose start or
                    // end equals the current millisecond is dropped.
                    it.startTime * 1000L < System.currentTimeMillis() && it.endTime * 1000L > System.currentTimeMillis()
                }
            // copy replaces the model's list with the filtered one, while the cache entry keeps
            // the full list. An item therefore becomes visible on a later read once its window
            // opens, without a new fetch.
            val arrayModel = cachedModel.copy(array)
            with(ModelMapper) { arrayModel.toActOperationList() }
        }

    /**
     * Claims a single reward: the id is wrapped into a one-element IntArray, the same request
     * shape that loadByIds uses. The balance refresh runs only on success, after the mapped Notice
     * has been delivered downstream.
     */
    override fun loadBalance(i: Int): Single<Notice> =
        dataSource.remoteProvider.api.receiveWelfare(WelfareReceiveModel(arrayListOf(i).toIntArray()))
            .doAfterSuccess { dataSource.notifyBalanceRefresh() }
            .compose(ExceptionTransform.single()).map(CouponCardMapper)

    /**
     * Completes task i. Unlike the claim calls, here the Notice mapping runs before
     * ExceptionTransform, and no balance refresh is requested.
     */
    override fun loadCoins(i: Int): Single<Notice> =
        dataSource.remoteProvider.api.finishTask(i).map(CouponCardMapper)
            .compose(ExceptionTransform.single())

    /**
     * Claims several rewards in one request; the list is sent as an array in the given order, and
     * an empty list is sent as an empty array.
     */
    override fun loadByIds(ids: List<Int>): Single<Notice> =
        dataSource.remoteProvider.api.receiveWelfare(WelfareReceiveModel(ids.toIntArray()))
            .doAfterSuccess { dataSource.notifyBalanceRefresh() }
            .compose(ExceptionTransform.single()).map(CouponCardMapper)

    /**
     * A null argument falls back to the section stored in the cache, and the second argument to
     * getSignContinued is fixed at 0.
     */
    override fun loadLevel(integer: Int?): Single<Banner> {
        val i = integer ?: dataSource.cache.getSection()
        return dataSource.remoteProvider.api.getSignContinued(i, 0)
            .doAfterSuccess {
                dataSource.notifyBalanceRefresh()
                dataSource.localProvider.onCheckedIn()
            }
            .compose(ExceptionTransform.single())
            .map { with(ModelMapper) { it.toDialogRecommend() } }
    }

    override fun loadSettings(): Single<Benefits> {
        return dataSource.remoteProvider.api.getWelfareDaily().compose(ExceptionTransform.single())
            .map(BenefitsMapper)
    }

    /**
     * Fetches operations for slot 17 straight from the network. It skips the cache and the
     * running-time filter that loadFollowers applies, so every returned item is mapped.
     */
    fun requestSplashActOperation(): Single<ActOperationList> {
        return dataSource.remoteProvider.api.getPopupAdsense(17)
            .compose(ExceptionTransform.single())
            .map { with(ModelMapper) { it.toActOperationList() } }
    }

    /**
     * Loads the quick-entry map with the same cache-then-refresh pattern as loadFollowers. Its
     * keys append the value from getBalance() directly after act_quick and act_quick_time with no
     * separator, and they carry no slot number, so one entry is stored per that value.
     */
    private inner class ActQuickLoader : () -> ActQuickMap {
        override fun invoke(): ActQuickMap {
            val (capTime, actQuickMapModel) = dataSource.run {
                val uid = getBalance()
                val prefix = cache.keyPrefix()
                val string = cache.getString(prefix + ":act_quick" + uid, "")
                if (string.isBlank()) Pair(
                    0L,
                    ActQuickMapModel()
                ) else Pair(
                    cache.getLong(prefix + ":act_quick_time" + uid),
                    ActQuickMapModelJsonAdapter((cache.n as CacheClient).moshi()).fromJson(
                        string
                    ) ?: ActQuickMapModel()
                )
            }
            // Refresh the cached copy in the background once it is older than cacheDuration
            if (capTime + cacheDuration < System.currentTimeMillis()) {
                dataSource.remoteProvider.api.getQuickEntries()
                    .doOnSuccess { model ->
                        dataSource.cache.let {
                            val time = System.currentTimeMillis()
                            val uid = dataSource.getBalance()
                            val prefix = it.keyPrefix()
                            val json = ActQuickMapModelJsonAdapter((it.n as CacheClient).moshi()).toJson(model)
                            it.putLong(prefix + ":act_quick_time" + uid, time)
                            it.putString(prefix + ":act_quick" + uid, json)
                        }
                        // Only the single act_quick key is invalidated, after both the time and
                        // the JSON have been written.
                        RxStore.invalidate("act_quick")
                    }
                    .subscribe()
            }
            // Keep only the activities that are running right now
            val array =
                actQuickMapModel.collection.filter {
                    // Same window as the operation list: startTime and endTime are seconds with strict bounds,
                    // compared against the current millisecond time.
                    it.value.startTime * 1000L < System.currentTimeMillis() && it.value.endTime * 1000L > System.currentTimeMillis()
                }
            // Filtering keeps the original map keys, and each surviving value is then copied field
            // by field into a QuickActivity. Example: with now at 5,000,000 ms, an entry with
            // startTime 4000 and endTime 6000 seconds is kept, because 4,000,000 < 5,000,000 <
            // 6,000,000.
            val arrayModel = actQuickMapModel.copy(array.toMutableMap())
            return ActQuickMap(arrayModel.collection.mapValues {
                QuickActivity(
                    it.value.id,
                    it.value.title,
                    it.value.icon,
                    it.value.url,
                    it.value.type,
                    it.value.startTime,
                    it.value.endTime
                )
            }.toMutableMap())
        }
    }

    /**
     * Copies the four package fields one to one.
     */
    private object FuelPackageMapper : (FuelPackageModel) -> FuelPackage {
        override fun invoke(it: FuelPackageModel): FuelPackage {
            return FuelPackage(it.expired, it.desc, it.dailyReceive, it.status)
        }

    }

    /**
     * Converts each card, in order, into a FuelPackageCardDetail; an empty cards list gives a
     * FuelPackageCard with no details.
     */
    private object FuelPackageCardsMapper : (FuelPackageCardModel) -> FuelPackageCard {
        override fun invoke(it: FuelPackageCardModel): FuelPackageCard {
            return FuelPackageCard(it.cards.map {
                FuelPackageCardDetail(
                    it.productId,
                    it.currency,
                    it.priceValue,
                    it.coin,
                    it.premium,
                    it.type
                )
            })
        }

    }

    /**
     * Maps each log entry and passes total, next and nextToken through untouched, so callers page
     * with the server's own cursor.
     */
    private object FuelLogsMapper : (PaginationModel<FuelLogItemModel>) -> Pagination<FuelLogItem> {
        override fun invoke(it: PaginationModel<FuelLogItemModel>): Pagination<FuelLogItem> {
            return Pagination(
                it.data.map { FuelLogItem(it.date, it.premium, it.status) },
                it.total,
                it.next,
                it.nextToken
            )
        }

    }

    /**
     * Wraps ModelMapper's toBenefits as a function value so that loadSettings can pass it to map.
     */
    private object BenefitsMapper : (BenefitsModel) -> Benefits {
        override fun invoke(it: BenefitsModel): Benefits {
            return with(ModelMapper) { it.toBenefits() }
        }

    }

    /**
     * Converts the unUse, used and lose lists separately, so each card stays in the group the
     * server put it in.
     */
    private object BenefitsCardListMapper :
        (BenefitsCardListModel<BenefitsCardModel>) -> BenefitsCardList<BenefitsCard> {
        override fun invoke(it: BenefitsCardListModel<BenefitsCardModel>): BenefitsCardList<BenefitsCard> {
            return BenefitsCardList(
                it.unUseList.map { with(ModelMapper) { it.toBenefitsCard() } },
                it.usedList.map { with(ModelMapper) { it.toBenefitsCard() } },
                it.loseList.map { with(ModelMapper) { it.toBenefitsCard() } }
            )
        }
    }

    private object AdsRewardMapper : (AdRewardModel) -> AdsReward {
        override fun invoke(it: AdRewardModel): AdsReward {
            return AdsReward(it.reward)
        }
    }

    /**
     * Maps in two levels: each position keeps its position value, and its inner list is converted
     * into PointWall items in order.
     */
    private object PointWallListMapper : (PointWallListModel) -> PointWallList {
        override fun invoke(it: PointWallListModel): PointWallList {
            return PointWallList(
                it.positionList.map {
                    Position(
                        it.list.map { PointWall(it.desc, it.imgUrl, it.pointsAdsId, it.pointsType, it.title) },
                        it.position
                    )
                }
            )
        }

    }

    /**
     * Adapts NoticeMapper to the function type that Single.map takes; the reward-claim and
     * task-completion calls use it.
     */
    private object CouponCardMapper : (MessageModel) -> Notice {
        override fun invoke(it: MessageModel): Notice {
            return NoticeMapper(it)
        }

    }

    /**
     * Converts each of the three sections on its own with toReaderWelfare.
     */
    private object ReaderRewardSwitchMapper : (ReaderWelfareCenterModel) -> ReaderWelfareCenter {
        override fun invoke(it: ReaderWelfareCenterModel): ReaderWelfareCenter {
            return ReaderWelfareCenter(
                with(ModelMapper) { it.welfareCenter.toReaderWelfare() },
                with(ModelMapper) { it.similarBookPupop.toReaderWelfare() },
                with(ModelMapper) { it.adsTipsPopup.toReaderWelfare() }
            )
        }
    }

    /**
     * Ignores the popup it receives; its only effect is asking dataSource to refresh the balance.
     */
    private inner class CouponUseRecorder : (CouponPopupModel) -> Unit {
        override fun invoke(it: CouponPopupModel) {
            dataSource.notifyBalanceRefresh()
        }
    }

    /**
     * Carries the popup's code, desc and message over and copies the nested data fields into a
     * CouponPopupInfo.
     */
    private object CouponPopupMapper : (CouponPopupModel) -> CouponPopup {
        override fun invoke(it: CouponPopupModel): CouponPopup {
            return CouponPopup(
                it.code,
                it.desc,
                it.message,
                CouponPopupInfo(
                    it.data.title,
                    it.data.desc,
                    it.data.endTime,
                    it.data.buttonText,
                    it.data.action
                )
            )
        }
    }
}
