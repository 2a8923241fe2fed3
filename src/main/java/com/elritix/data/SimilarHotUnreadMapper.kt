/*
 * Converts a RecentCollectModel into RecentCollect, delegating the whole conversion to
 * ModelMapper.toRecentCollect.
 */
package com.elritix.data

import com.elritix.data.network.model.RecentCollectModel
import app.mapper.ModelMapper.toRecentCollect
import app.model.RecentCollect

object SimilarHotUnreadMapper : Function1<RecentCollectModel, RecentCollect> {
    override fun invoke(it: RecentCollectModel): RecentCollect = it.toRecentCollect()
}
