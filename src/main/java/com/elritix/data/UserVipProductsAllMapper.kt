/*
 * A file-private singleton function that converts one UserVIPInfoDetailModel to UserVipInfoDetail
 * by calling ModelMapper's toUserVipInfoDetail extension; only this file can use it.
 */
package com.elritix.data

import app.mapper.ModelMapper.toUserVipInfoDetail
import app.model.UserVIPInfoDetail as UserVipInfoDetail
import com.elritix.data.network.model.UserVIPInfoDetailModel

private object UserVipProductsAllMapper : (UserVIPInfoDetailModel) -> UserVipInfoDetail {
    override fun invoke(model: UserVIPInfoDetailModel): UserVipInfoDetail =
        model.toUserVipInfoDetail()
}
