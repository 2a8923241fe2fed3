/*
 * Mixes one-shot Singles with Flowable streams for gifts. loadGiftRecords and observeGifts take
 * the same arguments and defaults, and differ only in returning a Single or a Flowable of
 * Recommend.
 */
package app.service

import app.model.NewGenreList
import app.model.Recommend
import app.model.StoreRecommend
import io.reactivex.Flowable
import io.reactivex.Single

interface GiftApi {
    fun sendGift(request: String, name: Int?): Single<StoreRecommend>

    fun loadGifts(page: Int?): Flowable<NewGenreList>

    fun loadGiftRecords(skuId: String, pageno: Int? = null, pagesize: Int? = null): Single<Recommend>

    fun observeGifts(skuId: String, pageno: Int? = null, pagesize: Int? = null): Flowable<Recommend>

    /**
     * The star projection leaves the result untyped for callers.
     */
    fun claimGift(index: Int, type: Int, status: Int?, source: Int?): Single<*>

    fun loadGiftDetail(skuId: Int, pageno: Int?): Single<Recommend>
}
