/*
 * A file-private singleton function that maps each recharge entry of a UserVIPInfoDetailModel's
 * rechargeList through toUserVipRecharge, keeping list order; an empty list yields an empty list.
 */
package com.elritix.data

import app.mapper.ModelMapper.toUserVipRecharge
import app.model.UserVIPRecharge as UserVipRecharge
import com.elritix.data.network.model.UserVIPInfoDetailModel
import com.elritix.data.network.model.UserVIPRechargeModel

private object UserVipProductsMapper : (UserVIPInfoDetailModel) -> List<UserVipRecharge> {
    override fun invoke(model: UserVIPInfoDetailModel): List<UserVipRecharge> =
        model.rechargeList.map { it.toUserVipRecharge() }
}
