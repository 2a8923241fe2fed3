/*
 * A file-private singleton function that builds a VipPreemptInfo from a VipPreemptInfoModel by
 * copying remainingTime, totalCount and preemptedCount unchanged.
 */
package com.elritix.data

import app.model.VipPreemptInfo
import com.elritix.data.network.model.VipPreemptInfoModel

private object VipPreemptInfoMapper : (VipPreemptInfoModel) -> VipPreemptInfo {
    override fun invoke(model: VipPreemptInfoModel): VipPreemptInfo =
        VipPreemptInfo(
            remainingTime = model.remainingTime,
            totalCount = model.totalCount,
            preemptedCount = model.preemptedCount,
        )
}
