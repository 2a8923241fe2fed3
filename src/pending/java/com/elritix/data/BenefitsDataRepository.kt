package com.elritix.data

import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationListModelJsonAdapter
import com.elritix.data.network.model.ActQuickMapModel
import com.elritix.data.network.model.ActQuickMapModelJsonAdapter
import com.elritix.data.network.model.AdsRewardModel
import com.elritix.data.network.model.BenefitsCardListModel
import com.elritix.data.network.model.BenefitsCardModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.CouponPopupModel
import com.elritix.data.network.model.FuelLogItemModel
import com.elritix.data.network.model.FuelPackageCardModel
import com.elritix.data.network.model.FuelPackageModel
import com.elritix.data.network.model.PointWallListModel
import com.elritix.data.network.model.ReaderWelfareCenterModel
import com.elritix.data.network.request.WelfareReceiveModel
import converter.MessageConverter
import io.reactivex.Flowable
import io.reactivex.Single
import app.mapper.ModelMapper
import app.model.ActAllList
import app.model.ActOperationList
import app.model.ActQuickMap
import app.model.AdsReward
import app.model.Banner
import model.Benefits
import model.BenefitsCard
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
     * Cache lifetime in milliseconds: 1 * 60 * 30 * 1000 = 1,800,000 ms, i.e. 30 minutes.
     */
    val cacheDuration = 1 * 60 * 30 * 1000L

    override fun loadProfile(): Single<WelfareSign> {
        return dataSource.remoteProvider.api.listSign().compose(ExceptionTransform.single()).map {
            WelfareSign(it.a.map {
                WelfareSignItem(
                    it.a,
                    it.b,
                    it.c,
                    it.d,
                    it.e,
                    it.f,
                    it.g
                )
            }, it.b, it.c, it.d, it.e)
        }
    }

    /**
     * Pages are fetched 10 items at a time. nextId is passed through as the cursor.
     */
    override fun loadUser(nextId: String): Single<ActAllList> =
        dataSource.remoteProvider.api.requestActOperationAll(nextId, 10).compose(ExceptionTransform.single()).map {
            ActAllList(
                it.a.map { with(ModelMapper) { it.toActAll() } },
                it.b
            )
        }

    override fun loadFollowers(i: Int): Flowable<ActOperationList> =
        RxStore.observe("act_operation:$i") {
            val (cacheTime, cachedModel) = dataSource.cache.run {
                val uid = dataSource.getBalance()
                val prefix = g()
                val value = j(prefix + ":" + uid + "-" + i + ":act_operation", "")
                // A blank entry yields time 0, so the age check below always fires and the first
                // call fetches from the network.
                if (value.isBlank()) Pair(
                    0L,
                    ActOperationListModel()
                ) else Pair(
                    this.i(prefix + ":" + uid + "-" + i + ":act_operation_time"),
                    ActOperationListModelJsonAdapter((n as CacheClient).moshi()).fromJson(
                        value
                    ) ?: ActOperationListModel()
                )
            }
            // Refresh the cached copy in the background once it is older than cacheDuration
            if (cacheTime + cacheDuration < System.currentTimeMillis()) {
                // This call still returns the stale or empty copy right away. Fresh data reaches
                // observers only through the invalidate below.
                dataSource.remoteProvider.api.requestActOperation(i)
                    .doOnSuccess { actOperationListModel ->
                        dataSource.cache.run {
                            val time = System.currentTimeMillis()
                            val uid = dataSource.getBalance()
                            val prefix = g()
                            val json =
                                ActOperationListModelJsonAdapter((n as CacheClient).moshi()).toJson(actOperationListModel)
                            // The cache key embeds the user id and the position i, so each user
                            // and position keep separate entries. The write must use the same key
                            // format as the read above.
                            s(prefix + ":" + uid + "-" + i + ":act_operation_time", time)
                            t(prefix + ":" + uid + "-" + i + ":act_operation", json)
                        }
                        // Invalidate only after both cache writes. The observer then re-runs this
                        // block and reads the new entry. The key must match the one passed to
                        // RxStore.observe.
                        RxStore.invalidate("act_operation:$i")
                    }
                    .subscribe()
            }
            // Keep only the operations that are running right now
            val array =
                cachedModel.a.filter {
                    // f and g are in seconds, so they are scaled by 1000 to compare with the
                    // millisecond clock. Both bounds are strict, so an operation whose start or
                    // end equals the current millisecond is dropped.
                    it.f * 1000L < System.currentTimeMillis() && it.g * 1000L > System.currentTimeMillis()
                }
            // copy replaces only the first property of the cached model, so its other fields pass
            // through unchanged.
            val arrayModel = cachedModel.copy(array)
            with(ModelMapper) { arrayModel.toActOperationList() }
        }

    /**
     * The balance refresh runs only after a successful response, and before errors are mapped by
     * ExceptionTransform.
     */
    override fun loadBalance(i: Int): Single<Notice> =
        dataSource.remoteProvider.api.requestBenefits(WelfareReceiveModel(arrayListOf(i).toIntArray()))
            .doAfterSuccess { dataSource.notifyBalanceRefresh() }
            .compose(ExceptionTransform.single()).map(CouponCardMapper)

    /**
     * Unlike loadBalance, this does not trigger a balance refresh on success.
     */
    override fun loadCoins(i: Int): Single<Notice> =
        dataSource.remoteProvider.api.finishBenefits(i).map(CouponCardMapper)
            .compose(ExceptionTransform.single())

    /**
     * Same flow as loadBalance but for several ids sent in one request. An empty list is sent as
     * an empty array.
     */
    override fun loadByIds(ids: List<Int>): Single<Notice> =
        dataSource.remoteProvider.api.requestBenefits(WelfareReceiveModel(ids.toIntArray()))
            .doAfterSuccess { dataSource.notifyBalanceRefresh() }
            .compose(ExceptionTransform.single()).map(CouponCardMapper)

    override fun loadLevel(integer: Int?): Single<Banner> {
        // A null argument falls back to the value stored in the cache.
        val i = integer ?: dataSource.cache.l()
        // Balance refresh and the local check-in callback run only after the server accepts the
        // check-in.
        return dataSource.remoteProvider.api.checkIn(i, 0)
            .doAfterSuccess {
                dataSource.notifyBalanceRefresh()
                dataSource.localProvider.onCheckedIn()
            }
            .compose(ExceptionTransform.single())
            .map { with(ModelMapper) { it.toDialogRecommend() } }
    }

    override fun loadSettings(): Single<Benefits> {
        return dataSource.remoteProvider.api.listBenefitsNew().compose(ExceptionTransform.single())
            .map(BenefitsMapper)
    }

    /**
     * No caching here, so every call goes to the network.
     */
    fun requestSplashActOperation(): Single<ActOperationList> {
        return dataSource.remoteProvider.api.requestActOperation(17)
            .compose(ExceptionTransform.single())
            .map { with(ModelMapper) { it.toActOperationList() } }
    }

    /**
     * Returns cached quick activities filtered to those currently running, and refreshes the cache
     * in the background when it is older than cacheDuration.
     */
    private inner class ActQuickLoader : () -> ActQuickMap {
        override fun invoke(): ActQuickMap {
            val (capTime, actQuickMapModel) = dataSource.run {
                val uid = getBalance()
                val prefix = cache.g()
                // The quick-activity keys append the uid directly with no separator, unlike the
                // act_operation keys. Reads and writes must keep that exact format.
                val string = cache.j(prefix + ":act_quick" + uid, "")
                if (string.isBlank()) Pair(
                    0L,
                    ActQuickMapModel()
                ) else Pair(
                    cache.i(prefix + ":act_quick_time" + uid),
                    ActQuickMapModelJsonAdapter((cache.n as CacheClient).moshi()).fromJson(
                        string
                    ) ?: ActQuickMapModel()
                )
            }
            // Refresh the cached copy in the background once it is older than cacheDuration
            if (capTime + cacheDuration < System.currentTimeMillis()) {
                dataSource.remoteProvider.api.getActQuick()
                    .doOnSuccess { model ->
                        dataSource.cache.let {
                            val time = System.currentTimeMillis()
                            val uid = dataSource.getBalance()
                            val prefix = it.g()
                            val json = ActQuickMapModelJsonAdapter((it.n as CacheClient).moshi()).toJson(model)
                            it.s(prefix + ":act_quick_time" + uid, time)
                            it.t(prefix + ":act_quick" + uid, json)
                        }
                        // Runs after the cache writes so that a re-run of this loader sees the new
                        // JSON and timestamp.
                        RxStore.invalidate("act_quick")
                    }
                    .subscribe()
            }
            // Keep only the activities that are running right now
            val array =
                actQuickMapModel.a.filter {
                    // Same window as the operation list: f and g are seconds with strict bounds,
                    // compared against the current millisecond time.
                    it.value.f * 1000L < System.currentTimeMillis() && it.value.g * 1000L > System.currentTimeMillis()
                }
            val arrayModel = actQuickMapModel.copy(array.toMutableMap())
            return ActQuickMap(arrayModel.a.mapValues {
                QuickActivity(
                    it.value.a,
                    it.value.b,
                    it.value.c,
                    it.value.d,
                    it.value.e,
                    it.value.f,
                    it.value.g
                )
            }.toMutableMap())
        }
    }

    private object FuelPackageMapper : (FuelPackageModel) -> FuelPackage {
        override fun invoke(it: FuelPackageModel): FuelPackage {
            return FuelPackage(it.a, it.b, it.c, it.d)
        }

    }

    private object FuelPackageCardsMapper : (FuelPackageCardModel) -> FuelPackageCard {
        override fun invoke(it: FuelPackageCardModel): FuelPackageCard {
            return FuelPackageCard(it.a.map {
                FuelPackageCardDetail(
                    it.a,
                    it.b,
                    it.c,
                    it.d,
                    it.e,
                    it.f
                )
            })
        }

    }

    private object FuelLogsMapper : (PaginationModel<FuelLogItemModel>) -> Pagination<FuelLogItem> {
        override fun invoke(it: PaginationModel<FuelLogItemModel>): Pagination<FuelLogItem> {
            return Pagination(
                it.a.map { FuelLogItem(it.a, it.b, it.c) },
                it.b,
                it.c,
                it.d
            )
        }

    }

    private object BenefitsMapper : (BenefitsModel) -> Benefits {
        override fun invoke(it: BenefitsModel): Benefits {
            return with(ModelMapper) { it.toBenefits() }
        }

    }

    private object BenefitsCardListMapper :
        (BenefitsCardListModel<BenefitsCardModel>) -> BenefitsCardList<BenefitsCard> {
        override fun invoke(it: BenefitsCardListModel<BenefitsCardModel>): BenefitsCardList<BenefitsCard> {
            return BenefitsCardList(
                it.a.map { with(ModelMapper) { it.toBenefitsCard() } },
                it.b.map { with(ModelMapper) { it.toBenefitsCard() } },
                it.c.map { with(ModelMapper) { it.toBenefitsCard() } }
            )
        }
    }

    private object AdsRewardMapper : (AdsRewardModel) -> AdsReward {
        override fun invoke(it: AdsRewardModel): AdsReward {
            return AdsReward(it.a)
        }
    }

    private object PointWallListMapper : (PointWallListModel) -> PointWallList {
        override fun invoke(it: PointWallListModel): PointWallList {
            return PointWallList(
                it.a.map {
                    Position(
                        it.a.map { PointWall(it.a, it.b, it.c, it.d, it.e) },
                        it.b
                    )
                }
            )
        }

    }

    private object CouponCardMapper : (MessageModel) -> Notice {
        override fun invoke(it: MessageModel): Notice {
            return MessageConverter.toNotice(it)
        }

    }

    private object ReaderRewardSwitchMapper : (ReaderWelfareCenterModel) -> ReaderWelfareCenter {
        override fun invoke(it: ReaderWelfareCenterModel): ReaderWelfareCenter {
            return ReaderWelfareCenter(
                with(ModelMapper) { it.a.toReaderWelfare() },
                with(ModelMapper) { it.b.toReaderWelfare() },
                with(ModelMapper) { it.c.toReaderWelfare() }
            )
        }
    }

    /**
     * The popup payload is ignored. Receiving it only triggers a balance refresh.
     */
    private inner class CouponUseRecorder : (CouponPopupModel) -> Unit {
        override fun invoke(it: CouponPopupModel) {
            dataSource.notifyBalanceRefresh()
        }
    }

    private object CouponPopupMapper : (CouponPopupModel) -> CouponPopup {
        override fun invoke(it: CouponPopupModel): CouponPopup {
            return CouponPopup(
                it.a,
                it.b,
                it.c,
                CouponPopupInfo(
                    it.d.a,
                    it.d.b,
                    it.d.c,
                    it.d.d,
                    it.d.e
                )
            )
        }
    }
}
