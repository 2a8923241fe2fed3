/*
 * Drops the VIP owner model and returns the value held since construction.
 */
package com.elritix.data.transform

import com.elritix.data.network.model.UserVipOwnerModel

internal class FlowableRefreshPointsResult<T>(private val result: T) :
    Function1<UserVipOwnerModel, T> {
    override fun invoke(it: UserVipOwnerModel) = result
}
