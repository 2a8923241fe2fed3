/*
 * A wallet Flowable of tab lists, plus a one-shot transaction query whose page size and total are
 * required.
 */
package app.service

import app.model.RankingBookList
import app.model.RankingTabList
import io.reactivex.Flowable
import io.reactivex.Single

interface WalletApi {
    fun loadWallet(index: Int?): Flowable<RankingTabList>

    fun loadTransactions(index: Int?, title: String, pageIndex: Int?, pageSize: Int, total: Int): Single<RankingBookList>
}
