/*
 * Writes the coins, bonus coins and vouchers of a fetched balance into the local VIP level during
 * the observable refresh.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import com.elritix.data.network.model.BalanceModel

internal class ObservableRefreshBalanceUpdate(private val coreStore: CoreStore) :
    Function1<BalanceModel, Unit> {
    override fun invoke(model: BalanceModel) {
        coreStore.localProvider.updateVipLevel(model.coins, model.bonusCoins, model.vouchers)
    }
}
