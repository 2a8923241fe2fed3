/*
 * Declares five shelf queries. Each returns an RxJava Single that emits one mutable list of its
 * model type or an error, and none streams more than one result.
 */
package app.service

import app.model.BatchSubscribeDetail
import app.model.CostBook
import app.model.CostDetail
import app.model.PremiumDetail
import app.model.PurchaseDetail
import io.reactivex.Single

interface BookshelfApi {
    fun loadShelf(index: Int): Single<MutableList<PurchaseDetail>>

    fun loadPageRange(a: Int, b: Int): Single<MutableList<CostDetail>>

    fun loadRecords(index: Int): Single<MutableList<CostBook>>

    fun loadSubscribeDetails(index: Int, pageSize: Int, pageIndex: Int): Single<MutableList<BatchSubscribeDetail>>

    fun loadPremiumDetails(index: Int): Single<MutableList<PremiumDetail>>
}
