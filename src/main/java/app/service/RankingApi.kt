/*
 * One paged ranking query that emits a single ShareInfo2 result.
 */
package app.service

import app.model.ShareInfo2
import io.reactivex.Single

interface RankingApi {
    fun loadRanking(pageNo: Int, pageCount: Int): Single<ShareInfo2>
}
