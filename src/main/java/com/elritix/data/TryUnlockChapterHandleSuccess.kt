/*
 * Handles a chapter unlock reply for its side effects. When success equals 1, it updates the
 * stored coin balances. Unless notCache is set, it also saves the chapter for bookId and
 * invalidates the cached chapter ids key.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.ChapterDetailNewModel

class TryUnlockChapterHandleSuccess(
    private val notCache: Boolean,
    private val repository: BookDataRepository,
    private val bookId: Int
) : (ChapterDetailNewModel) -> Unit {
    override fun invoke(it: ChapterDetailNewModel) {
        if (it.success == 1) {
            val balance = it.balance
            // A missing balance leaves the stored coin values as they were.
            if (balance != null) {
                repository.providers.localProvider.updateVipLevel(
                    balance.coins,
                    balance.bonusCoins,
                    balance.dedicatedPremium
                )
            }
            if (!notCache) {
                repository.providers.cache.saveChapterDetail(bookId, it.chapter)
                // Runs after the chapter is saved so the next read of the cached ids includes it.
                RxStore.invalidate(repository.cachedChapterIdsKey)
            }
        }
    }
}
