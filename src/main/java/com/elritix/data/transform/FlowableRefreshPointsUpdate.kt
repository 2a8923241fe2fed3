/*
 * Saves a fetched VIP owner model through the local provider, as the success step of the points
 * refresh.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import com.elritix.data.network.model.UserVipOwnerModel

internal class FlowableRefreshPointsUpdate(private val store: CoreStore) :
    Function1<UserVipOwnerModel, Unit> {
    override fun invoke(model: UserVipOwnerModel) {
        store.localProvider.updateVipOwner(model)
    }
}
