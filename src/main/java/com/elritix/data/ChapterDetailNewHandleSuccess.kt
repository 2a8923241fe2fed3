/*
 * Handles a chapter-detail response for one book. On success it caches the chapter and returns
 * Unit, writing balance only for VIP chapters. On failure it always writes any balance, then
 * either caches the chapter and returns the response when shielding covers codes 9008 or 9006, or
 * throws. Every cache write is followed by invalidating cachedChapterIdsKey in RxStore.
 */
package com.elritix.data

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.ChapterDetailNewModel

internal class ChapterDetailNewHandleSuccess(
    private val shield: Boolean,
    private val repository: BookDataRepository,
    private val bookId: Int,
) : (ChapterDetailNewModel) -> Any {

    override fun invoke(it: ChapterDetailNewModel): Any {
        if (it.success == 1) {
            val model = it.chapter
            // Balance is written only for chapters with vip equal to 1 and a non-null balance;
            // free chapters leave the local values unchanged.
            if (model.vip == 1) {
                val lockInfo = it.balance
                if (lockInfo != null) {
                    repository.providers.localProvider.updateVipLevel(
                        lockInfo.coins,
                        lockInfo.bonusCoins,
                        lockInfo.dedicatedPremium
                    )
                }
            }
            repository.providers.cache.saveChapterDetail(bookId, model)
            // The invalidation follows saveChapterDetail, so a reload of the cached chapter ids
            // sees the newly saved chapter.
            RxStore.invalidate(repository.cachedChapterIdsKey)
            // Returning Unit here separates a normal success from the shielded error path, which
            // returns the response itself.
            return Unit
        } else {
            // On failure the balance is applied for every error code, before deciding whether to
            // throw.
            val lockInfo = it.balance
            if (lockInfo != null) {
                repository.providers.localProvider.updateVipLevel(
                    lockInfo.coins,
                    lockInfo.bonusCoins,
                    lockInfo.dedicatedPremium
                )
            }
            // With shielding on, these error codes still carry a chapter worth caching
            if (shield && (it.code == 9008 || it.code == 9006)) {
                repository.providers.cache.saveChapterDetail(bookId, it.chapter)
                RxStore.invalidate(repository.cachedChapterIdsKey)
                return it
            }

            // Any other code, or 9008 and 9006 with shield false, becomes a ResolvedErrorException
            // carrying the response's code and desc.
            throw ResolvedErrorException(it.code, it.desc)
        }
    }
}
