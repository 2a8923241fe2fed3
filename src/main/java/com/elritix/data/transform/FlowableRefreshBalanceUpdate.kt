/*
 * Stores the coins, bonus coins and vouchers of a fetched balance into the local VIP level, as the
 * flowable refresh's side effect.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import com.elritix.data.network.model.BalanceModel

internal class FlowableRefreshBalanceUpdate(private val coreStore: CoreStore) :
    Function1<BalanceModel, Unit> {
    override fun invoke(it: BalanceModel) {
        coreStore.localProvider.updateVipLevel(it.coins, it.bonusCoins, it.vouchers)
    }
}
